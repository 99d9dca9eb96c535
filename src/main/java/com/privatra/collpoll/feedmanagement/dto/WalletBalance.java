package com.privatra.collpoll.feedmanagement.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's wallet account and what it holds, in whole units of its currency.
 */
@Getter
@Setter
public class WalletBalance {

    private String accountNumber;
    private Integer amount;
    private String currency;
    private String currencyUnicode;
}
