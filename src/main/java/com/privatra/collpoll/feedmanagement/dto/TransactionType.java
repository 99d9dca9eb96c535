/*
 * Lists the two transaction directions, debit and credit.
 */
package com.privatra.collpoll.feedmanagement.dto;

public enum TransactionType {
	debit,
	credit
}
