/*
 * Pairs one ServiceInfo with an ArrayList of ServiceDesk entries. Both start null, and
 * setServiceDesks stores the given list reference as it is, so later changes to that list show
 * through getServiceDesks.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

public class ServiceCard {
    private ServiceInfo service;
    private ArrayList<ServiceDesk> serviceDesks;

    public ServiceInfo getService() {
        return service;
    }

    public ArrayList<ServiceDesk> getServiceDesks() {
        return serviceDesks;
    }

    public void setService(ServiceInfo service) {
        this.service = service;
    }

    public void setServiceDesks(ArrayList<ServiceDesk> serviceDesks) {
        this.serviceDesks = serviceDesks;
    }
}
