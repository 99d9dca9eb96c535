/*
 * A plain holder for one user record: eulaAcceptedTimestamp and eulaVersion kept as unparsed text,
 * two nullable Integer ids (id and ukid), and two primitive flags.
 */
package com.privatra.collpoll.classroom.dto;

public class TurnitinUserInfo {

    private String  eulaAcceptedTimestamp;
    private String  eulaVersion;
    private Integer id;
    /**
     * Primitive booleans default to false, so a record whose flags were never set returns false
     * from isRequireEula and isActive.
     */
    private boolean requireEula;
    private Integer ukid;
    private boolean active;

    public String getEulaAcceptedTimestamp() {
        return eulaAcceptedTimestamp;
    }

    public String getEulaVersion() {
        return eulaVersion;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUkid() {
        return ukid;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isRequireEula() {
        return requireEula;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEulaAcceptedTimestamp(String eulaAcceptedTimestamp) {
        this.eulaAcceptedTimestamp = eulaAcceptedTimestamp;
    }

    public void setEulaVersion(String eulaVersion) {
        this.eulaVersion = eulaVersion;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRequireEula(boolean requireEula) {
        this.requireEula = requireEula;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }
}
