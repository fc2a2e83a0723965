// Stands in for the payment (billing) service, which can't be reached here: it answers unpaid.
package com.dravetix.compass.pay;

public class PayClient {

    private static boolean paid;

    /**
     * Asks the billing service to take the VIP payment; true only when it went through.
     */
    public static boolean pay() {
        return paid;
    }

    /**
     * For tests only: sets what pay() answers.
     */
    public static void setPaid(boolean paid) {
        PayClient.paid = paid;
    }
}
