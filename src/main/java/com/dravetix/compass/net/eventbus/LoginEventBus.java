/*
 * Carries no data; an instance's type alone distinguishes it from other events.
 */
package com.dravetix.compass.net.eventbus;

public class LoginEventBus {
}
