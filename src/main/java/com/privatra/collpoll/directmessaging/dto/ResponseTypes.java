/*
 * Names the four outcome states a response can be in.
 */
package com.privatra.collpoll.directmessaging.dto;

public enum ResponseTypes {
    DEFAULT, EMPTY, ERROR, SUCCESS
}
