/*
 * Request body for deleteUserBySelf, carrying the password that confirms the deletion.
 */
package com.dravetix.compass.net.common.dto;

public class DeleteUserBySelfDto {
    private final String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;
    }
}
