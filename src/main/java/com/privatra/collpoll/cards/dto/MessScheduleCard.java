/*
 * Lombok bean for a mess meal card: a title, food items as one string, the mess, a code with used
 * and expired flags, and a meal count.
 */
package com.privatra.collpoll.cards.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
@Setter
public class MessScheduleCard {
    private String title;
    private String foodItems;
    private String code;
    private String mess;
    private boolean codeUsed;
    private boolean codeExpired;
    private boolean multipleMealsAllowed;
    /**
     * Boxed Integer, so it can be null, unlike the primitive flags above, which default to false.
     */
    private Integer mealAvailedCount;

    /**
     * The inner class is not static, so creating a FoodItem needs an enclosing MessScheduleCard
     * instance.
     */
    @Setter
    @Getter
    @ToString(callSuper = true)
    public class FoodItem {
        private String name;
        private String type;
    }
}
