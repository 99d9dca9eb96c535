/*
 * Lombok data holder wrapping a list of resolver request cards.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CHCResolverRequest {

    private ArrayList<ResolverRequestCard> resolverRequests;
}
