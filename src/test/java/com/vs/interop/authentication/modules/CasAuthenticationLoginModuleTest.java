/*
 * Runs logins against the stub CAS server and checks that a validated ticket yields its user again
 * only within the same session.
 */
package com.vs.interop.authentication.modules;

import static cas.CasServer.start;
import static cas.HostExample.login;
import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class CasAuthenticationLoginModuleTest {

	@Test
	public void logsInOncePerTicketAndSession() throws Exception {
		// Port 0 lets the OS choose a free port, which is then read back from the bound address.
		System.setProperty("cas.server.url", "http://localhost:"
				+ start("0", "ST-1=alice", "ST-2=bob").getAddress().getPort()
				+ "/cas/");
		MockHttpSession session = new MockHttpSession();
		assertEquals("alice", login(session, "ST-1"));
		assertEquals("alice", login(session, "ST-1"));
		// The server has already consumed ST-1, so a fresh session gets null.
		assertNull(login(new MockHttpSession(), "ST-1"));
		assertNull(login(session, ""));
		System.setProperty("cas.use.get.method", "true");
		assertEquals("bob", login(session, "ST-2"));
	}
}
