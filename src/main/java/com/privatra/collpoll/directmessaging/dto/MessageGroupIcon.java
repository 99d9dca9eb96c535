package com.privatra.collpoll.directmessaging.dto;

/**
 * The icon of a message group as the group details carry it. The app shows the group or
 * individual drawable by the group's type and reads nothing from it.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class MessageGroupIcon {
}
