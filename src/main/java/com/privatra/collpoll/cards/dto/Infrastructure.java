/*
 * Mutable Lombok bean for one college facility, typed as mess or hostel, with opening and closing
 * times kept as plain strings and a contact name and phone.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class Infrastructure {
    private Integer id;
    private String name;
    private Integer collegeId;
    private InfrastructureTypes type;
    private String openingTime;
    private String closingTime;
    private Integer boothId;
    private String contactName;
    private String contactPhone;
}
