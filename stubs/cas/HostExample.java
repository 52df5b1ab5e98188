// Example host: hands the real module one request a ticket.
package cas;

import com.vs.interop.authentication.modules.CasAuthenticationLoginModule;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class HostExample {

	static CasAuthenticationLoginModule module = new CasAuthenticationLoginModule();

	public static void main(String[] args) throws Exception {
		MockHttpSession session = new MockHttpSession();
		for (String ticket : args) {
			System.out.println(ticket + " " + login(session, ticket));
		}
	}

	public static String login(MockHttpSession session, String ticket)
			throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setSession(session);
		request.setParameter("ticket", ticket);
		module.setRequest(request);
		return module.doAutoLogin();
	}
}
