/*
 * Holds what a login attempt carries: email or phone with a password, and client details such as
 * browser, operating system, IP, device type and id. It also holds location, login time, a
 * registration id and the remember-me flag. Each field is set on its own through its setter, and
 * nothing checks which combination is filled in.
 */
package com.privatra.collpoll.common.dto;

public class LoginRequest {
    /**
     * Boxed, so it stays null until set, while the primitive rememberMe defaults to false.
     */
    private Integer id;
    private String loginTime;
    private String browser;
    private String operatingSystem;
    private String email;
    private String phone;
    private String registrationId;
    private String password;
    private String ip;
    private String deviceType;
    private String deviceId;
    private String location;
    private boolean rememberMe;

    public String getBrowser() {
        return browser;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public Integer getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getLocation() {
        return location;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    @Override
    public String toString() {
        // Prints every field through its getter in declaration order, after the superclass
        // identity string from Object.toString.
        return "LoginRequest(super=" + super.toString() + ", id=" + getId() + ", loginTime=" + getLoginTime() + ", browser=" + getBrowser() + ", operatingSystem=" + getOperatingSystem() + ", email=" + getEmail() + ", phone=" + getPhone() + ", registrationId=" + getRegistrationId() + ", password=" + getPassword() + ", ip=" + getIp() + ", deviceType=" + getDeviceType() + ", deviceId=" + getDeviceId() + ", location=" + getLocation() + ", rememberMe=" + isRememberMe() + ")";
    }
}
