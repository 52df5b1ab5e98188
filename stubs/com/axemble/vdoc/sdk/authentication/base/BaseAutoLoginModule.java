// Stand-in for the host platform's auto-login base class.
package com.axemble.vdoc.sdk.authentication.base;

import javax.security.auth.login.LoginException;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseAutoLoginModule {

	protected Log log = LogFactory.getLog(getClass());

	protected String userName;

	private HttpServletRequest request;

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public abstract String doAutoLogin() throws LoginException;
}
