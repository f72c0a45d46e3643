/*
 * Holds login data as four public, mutable fields: user name, password, login time as a long, and
 * a sign string. It has an empty constructor for filling the fields one by one and a constructor
 * that sets all four.
 */
package com.cyberia.game.ui.manager.contract;

public class LogincallBack {
	public String username;
	public String pwd;
	public long logintime;
	public String sign;

	public LogincallBack() {
	}

	public LogincallBack(String username, String pwd, long logintime, String sign) {
		this.username = username;
		this.pwd = pwd;
		this.logintime = logintime;
		this.sign = sign;
	}

	@Override
	public String toString() {
		// Joins every field into one bracketed string, in declaration order.
		return "LogincallBack [username=" + username + ", pwd=" + pwd
				+ ", logintime=" + logintime + ", sign=" + sign + "]";
	}

}
