/*
 * Holds a username and password pair in private fields with preset defaults.
 */
package com.dalnelio.cabincrewaudit.baseauditModule.model;

public class TokenBody {
    private String username="demo_user";
    private String password="PASSWORD_PLACEHOLDER";
}
