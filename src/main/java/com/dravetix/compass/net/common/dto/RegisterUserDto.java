/*
 * Request body shared by login and register, holding the user name and the password.
 */
package com.dravetix.compass.net.common.dto;

public class RegisterUserDto {
    private final String userName;
    private final String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
