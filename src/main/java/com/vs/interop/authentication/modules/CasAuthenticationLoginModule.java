/*
 * Validates a CAS ticket taken from the request's "ticket" parameter by calling the configured CAS
 * server's validate endpoint, and returns the user name parsed from the reply, or null. The ticket
 * is kept in the session, so a request repeating the last ticket returns the current userName
 * field without contacting the server.
 */
package com.vs.interop.authentication.modules;

import com.axemble.vdoc.core.helpers.ConfigurationHelper;
import com.axemble.vdoc.sdk.authentication.base.BaseAutoLoginModule;
import com.axemble.vdoc.sdk.utils.HttpUtils;
import com.axemble.vdp.utils.StringUtils;

import java.net.URL;
import java.net.URLEncoder;

import javax.security.auth.login.LoginException;

public class CasAuthenticationLoginModule extends BaseAutoLoginModule {

	public static final String CAS_USE_GET_METHOD = "cas.use.get.method";

	@Override
	public String doAutoLogin() throws LoginException {
		boolean ignore = false;
		String previousTicket = (String) getRequest().getSession()
				.getAttribute("ticket");
		String ticket = getRequest().getParameter("ticket");
		if (StringUtils.isEmpty(ticket)) {
			log.debug("No ticket found");
			return null;
		}

		// Stored before the comparison, so the next request carrying this same ticket takes the
		// early return below.
		getRequest().getSession().setAttribute("ticket", ticket);
		if (StringUtils.isNotEmpty(previousTicket)
				&& previousTicket.equals(ticket)) {

			ignore = true;
		}
		log.debug("Ticket found : " + ticket);
		if (ignore) {
			return userName;
		}

		try {
			String serverPort = "";
			String casURL = ConfigurationHelper.getString("cas.server.url");
			log.debug("casURL" + casURL);
			// Default ports are left out of the service URL, while port 8080 yields ":8080".
			if (this.getRequest().getServerPort() != 80
					&& this.getRequest().getServerPort() != 443) {
				serverPort = ":" + this.getRequest().getServerPort();
			}

			String baseUrl = getRequest().getScheme() + "://"
					+ getRequest().getServerName() + serverPort
					+ getRequest().getContextPath();

			log.debug("baseUrl" + baseUrl);
			// The request URL is encoded as the casredirect.jsp parameter, then the whole service
			// URL is encoded again as the service parameter.
			casURL += "validate?service="
					+ URLEncoder.encode(
							baseUrl
									+ "/casredirect.jsp?url="
									+ URLEncoder.encode(getRequest()
											.getRequestURL().toString(),
											"UTF-8"), "UTF-8") + "&ticket="
					+ URLEncoder.encode(ticket, "UTF-8");

			log.debug("casURL" + casURL);

			URL url = new URL(casURL);

			String out;
			// POST is used unless the property is set to true.
			if (ConfigurationHelper.getBoolean(CAS_USE_GET_METHOD, false)) {
				out = HttpUtils.get(url, null);
			} else {
				out = HttpUtils.post(url, null);
			}

			log.debug("out" + out);

			// The user name is the text between the first and the last line break of the response
			userName = out.substring(out.indexOf('\n') + 1, out
					.lastIndexOf('\n'));

			// A reply such as "no\n\n" gives an empty name, while a reply without any line break
			// makes substring(0, -1) throw, which the catch handles.
			if (StringUtils.isEmpty(userName)) {
				log.error("Ticket '" + ticket + "' not found!");
				return null;
			}

			return userName;
		} catch (Exception e) {
			log.error("Error while using the following ticket: " + ticket
					+ " : " + e.getMessage(), e);
		}

		return null;
	}
}
