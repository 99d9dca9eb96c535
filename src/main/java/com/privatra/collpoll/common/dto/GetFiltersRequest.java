/*
 * Carries the category, subcategory, token and booth number for a filters request through plain
 * getters and setters. booth is an int, so an unset booth reads as 0.
 */
package com.privatra.collpoll.common.dto;

public class GetFiltersRequest {

    /**
     * All four fields are package-private, so same-package code can bypass the setters.
     */
    String category;
    String subCategory;
    String token;
    int booth;

    public int getBooth() {
        return booth;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getToken() {
        return token;
    }

    public void setBooth(int booth) {
        this.booth = booth;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
