/*
 * Maps each data-binding property and variable name to an integer id that notifyPropertyChanged
 * and generated bindings use to tell which property changed. The values are compile-time constants
 * and are inlined into the code that uses them, including switch cases, so that code must be
 * recompiled whenever these numbers change.
 */
package com.privatra.collpoll;

/**
 * A convenient class to expose generated Binding classes.
 */
public class BR {
  /**
   * 0 is reserved for _all, the id meaning that every property changed, so
   * notifyPropertyChanged(BR._all) refreshes all bindings of that object.
   */
  public static final int _all = 0;

  /**
   * The other ids run from 1 in alphabetical order of the names, so adding or removing a name
   * renumbers every name after it; refer to ids by field, never by number, and never store them.
   */
  public static final int action = 1;

  public static final int amount = 2;

  public static final int available = 3;

  public static final int chc_request_id = 4;

  public static final int code = 5;

  public static final int comment = 6;

  public static final int content = 7;

  public static final int costCenter = 8;

  public static final int costCenterForm = 9;

  public static final int count = 10;

  public static final int currency = 11;

  public static final int date = 12;

  public static final int department = 13;

  public static final int description = 14;

  public static final int due = 15;

  public static final int email = 16;

  public static final int ends = 17;

  public static final int error = 18;

  public static final int eventDetailsInfo = 19;

  public static final int eventParticipant = 20;

  public static final int excessPayment = 21;

  public static final int faculty = 22;

  public static final int feeItemVM = 23;

  public static final int feePlan = 24;

  public static final int footer = 25;

  public static final int gatePassEntry = 26;

  public static final int header = 27;

  public static final int hint = 28;

  public static final int icon = 29;

  public static final int isActionsRequired = 30;

  public static final int isImagePresent = 31;

  /**
   * isLoading and showLoading have separate ids, so notifying one does not refresh bindings that
   * read the other.
   */
  public static final int isLoading = 32;

  public static final int isNegativeAction = 33;

  public static final int isSelected = 34;

  public static final int key = 35;

  public static final int kpi = 36;

  public static final int level = 37;

  public static final int listEmpty = 38;

  public static final int message = 39;

  public static final int mode = 40;

  public static final int modified = 41;

  public static final int name = 42;

  public static final int negativeContent = 43;

  public static final int note = 44;

  public static final int paid = 45;

  public static final int partial = 46;

  public static final int partialEmpty = 47;

  public static final int partialPayment = 48;

  public static final int paymentDetails = 49;

  public static final int penalty = 50;

  public static final int positiveContent = 51;

  public static final int progress = 52;

  public static final int prompt = 53;

  public static final int quantity = 54;

  public static final int regID = 55;

  public static final int rollNumber = 56;

  public static final int showActionButton = 57;

  public static final int showAnimation = 58;

  public static final int showLoading = 59;

  public static final int specialisation = 60;

  public static final int status = 61;

  public static final int student = 62;

  public static final int time = 63;

  public static final int title = 64;

  public static final int tlo = 65;

  public static final int total = 66;

  public static final int totalAmount = 67;

  public static final int type = 68;

  public static final int user = 69;

  public static final int value = 70;

  public static final int viewModel = 71;
}
