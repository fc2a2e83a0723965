/*
 * Request body for mergeFeatureFromOrder, holding the order number that was given.
 */
package com.dravetix.compass.net.common.dto;

public class MergeFeatureFromOrderDto {
    private final String orderNo;

    public MergeFeatureFromOrderDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
