/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.dravetix.compass.net.eventbus;

public class LocationPermissionAwardEventBus {
}
