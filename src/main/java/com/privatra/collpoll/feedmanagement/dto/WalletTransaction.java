package com.privatra.collpoll.feedmanagement.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * One line of the wallet statement: money in (credit) or out (debit), in whole units of its
 * currency.
 */
@Getter
@Setter
public class WalletTransaction {

    private String transactionId;
    private String title;
    private TransactionType type;
    private Integer amount;
    private String currency;
    private String currencyUnicode;
    private String datetime;
    private String status;
}
