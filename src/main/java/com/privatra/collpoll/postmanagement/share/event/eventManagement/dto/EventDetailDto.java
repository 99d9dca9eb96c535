/*
 * Holds one event's full detail record, with accessors for every field supplied by Lombok's
 * @Getter and @Setter. Boxed fields such as id, cost and noOfSeats can be null when unset. The
 * boolean flags default to false. Serialization works only if StandardDateTimeDto is serializable
 * too, since three of its fields hold that type.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventDetailDto implements Serializable {

    private Integer id;
    private String name;
    private String description;
    /**
     * Primitive flags like this one read as false when never set; they never read as null.
     */
    private boolean limitedSeats;
    private boolean onlinePayment;
    private boolean offlinePayment;
    private Integer eventId;
    private String currency;
    private Integer coverMediaId;
    private boolean registrationRequired;
    private StandardDateTimeDto startDatetime;
    private StandardDateTimeDto endDatetime;
    private StandardDateTimeDto lastRegistrationDatetime;
    /**
     * Boxed Double, so a missing cost stays null, which differs from a zero cost.
     */
    private Double cost;
    private String speaker;
    private boolean generateRegistrationCode;
    private Integer parentEventId;
    private Integer costItemId;
    private Integer noOfSeats;
    private boolean publicEvent;
    private Integer organiserUkid;
    private String venue;
    private Integer categoryId;
    private StandardDateTimeDto createdTimestamp;

}
