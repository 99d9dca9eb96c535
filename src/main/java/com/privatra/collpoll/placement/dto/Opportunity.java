/*
 * Holds one placement opportunity as a data object and turns its raw fields into display text.
 * Date strings such as the last date, joining date, visit date and creation time are stored as
 * received. getFormattedDateTime rewrites them into a space-separated date and time with seconds
 * before they are parsed or formatted. formatApplicationDeadline combines applicationId, status,
 * eligible and the normalized last date (through isApplicationClosed) into an HTML snippet with
 * font colours, and compareTo orders opportunities by last date. The other helpers flatten marks,
 * eligibility rules, programmes, salary and locations into strings or string lists, and several of
 * them iterate their lists without a null check, so those lists must be set first.
 */
package com.privatra.collpoll.placement.dto;

import androidx.annotation.NonNull;

import com.privatra.collpoll.cards.CardUtils;
import com.privatra.collpoll.classroom.dto.MediaDetail;
import com.privatra.collpoll.common.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Comparable is used as a raw type, so compareTo casts its argument and throws ClassCastException
 * for anything that is not an Opportunity.
 */
public class Opportunity implements Comparable {
    public static final String OPPORTUNITY_TITLE = "opportunityTitle";
    public static final String OPPORTUNITY_ID = "opportunityID";
    /**
     * Cap used by getEligibleProgrammesStringList when truncation is requested.
     */
    public static final int MAX_ELIGIBLE_BRANCHES_TO_DISPLAY = 8;
    public static final String SSC_HINT_TEXT = "10th Percentage";
    public static final String HSC_HINT_TEXT = "12th Percentage";
    public static final String UG_HINT_TEXT = "UG Percentage";
    /**
     * Kept in lower case because getColorCodeForStatus lower-cases the status name before matching
     * against these values.
     */
    private static final String OPPORTUNITY_STATUS_NOT_SELECTED = "not selected";
    private static final String OPPORTUNITY_STATUS_SELECTED = "selected";
    private static final String NOT_ELIGIBLE_TO_APPLY = "Not eligible to apply";
    private static final String APPLICATION_CLOSED = "Application closed";
    private static final String APPLIED = "Applied";
    private static final String TO_APPLY = "to apply";
    private static final String ELIGIBILITY_FILTER_BACKLOG_STANDING = "Students with standing backlogs are not allowed.";
    private static final String ELIGIBILITY_FILTER_BACKLOG_HISTORY = "Students with history of backlogs are not allowed.";
    /**
     * The three placeholders are filled in order with the offer count, the opportunity type name
     * and the placement type name; the <b> tags are meant for HTML rendering.
     */
    private static final String ELIGIBILITY_FILTER_PLACEMENT = "Students with <b>%s</b> and above offers in <b>%s</b> category of <b>%s</b> are not eligible to apply.";
    private static final String CREATED_ON_DATE_TIME = "Created On:";
    private static final String LAST_DATE_TO_APPLY = "Last date to apply:";
    private static final String DATE_OF_JOINING = "Date of joining:";
    private static final String DATE_OF_VISIT = "Date of visit:";
    private List<RequiredAttachment> requiredAttachment;
    private CTCType ctcType;
    private String ctcCurrencyName;
    private String opportunityType;
    private String placementType;
    private String category;
    private Integer ctcCurrency;
    private Integer placementTypeId;
    private Integer opportunityTypeId;
    private Integer ctc;
    private Integer minimumCtcRange;
    private Integer maximumCtcRange;
    /**
     * Chooses between the min/max range and the single ctc value in getReadableSalary.
     */
    private boolean isCtcInRange;
    private Integer organizationId;
    private List<String> location;
    private boolean resumeRequired;
    private boolean dobRequired;
    private boolean sscMarksRequired;
    private boolean hscMarksRequired;
    private boolean ugMarksRequired;
    private Float sscMarks;
    private Float hscMarks;
    private Float ugMarks;
    private List<PlacementQuestion> requiredQuestions;
    private List<PlacementAdditionalEligibility> additionalEligibilities;
    private List<PlacementApplicationField> requiredDetails;
    private Integer id;
    private String jobDescription;
    private String designation;
    private PlacementOrganization placementOrganization;
    private Integer vacancies;
    /**
     * Raw string as received; it passes through getFormattedDateTime before any parsing or
     * formatting.
     */
    private String lastDate;
    private String joiningDate;
    private String visitDate;
    private String venue;
    private String selectionProcess;
    private List<PlacementEligibleProgramme> eligibleProgrammes;
    private List<EligibilityTypeFilter> eligibilityTypeFilters;
    private boolean closedOpportunity;
    private Integer numberOfApplications;
    /**
     * Null or 0 both mean the user has not applied, as read by formatApplicationDeadline.
     */
    private Integer applicationId;
    private OpportunityStatus status;
    private String lastDateToTakeActionOnOffer;
    private String actionTakenOnOfferDate;
    private String offerStatusName;
    private boolean emailNotifications;
    private boolean appNotifications;
    private String createdTimestamp;
    private Integer createdBy;
    private boolean requiredActionOnOffer;
    private String notes;
    private List<MediaDetail> attachments;
    private MediaDetail logo;
    private String companyWebsite;
    private String opportunityStatus;
    private boolean archivedOpportunity;
    /**
     * Read by formatApplicationDeadline only while the application is still open.
     */
    private boolean eligible;
    private List<JobAdditionalInfo> jobAdditionalInfo;

    /**
     * The order of the branches sets which message wins. An existing application beats eligibility
     * and deadline. Being ineligible while the application is still open gives the grey notice.
     * Every other case, including ineligible after the deadline, reaches the countdown, where a
     * non-positive duration gives "Application closed". Any exception, such as a last date that
     * does not parse, returns plain text with the raw last date.
     */
    public String formatApplicationDeadline() {
        try {
            if (applicationId != null && applicationId != 0) {
                // A non-blank status name is shown in the colour from getColorCodeForStatus; a
                // missing or blank name falls back to a blue "Applied".
                if (status != null && status.getName() != null && !status.getName().isEmpty()) {
                    return String.format("<font color='%s'>%s</font>", getColorCodeForStatus(status.getName()), status.getName());
                } else {
                    return String.format("<font color='#2196F3'>%s</font>", APPLIED);
                }
            } else if ((!eligible) && (!isApplicationClosed())) {
                return String.format("<font color='#CCCCCC'>%s</font>", NOT_ELIGIBLE_TO_APPLY);
            } else {
                String lastDate = getFormattedDateTime(getLastDate());
                DateTime now = DateTime.now();
                // The pattern must match what getFormattedDateTime produces. A value with no time
                // part does not match, so parsing throws and the catch answers.
                DateTime lastDateTime = DateTime.parse(lastDate, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                long duration = Utils.getDurationBetweenDatesInSeconds(now, lastDateTime);
                if (duration > 0) {
                    // Integer division truncates each unit. For example, 90000 s gives 1500 min,
                    // 25 h and 1 day, so the text is "1 day to apply". 7200 s gives 2 h and "2 Hrs
                    // left". 59 s gives 0 min and falls through to the seconds text.
                    int min = (int) (duration / 60);
                    int hours = min / 60;
                    int days = hours / 24;
                    // Exactly one whole day (24 to 47 h) shows "1 day"; only under 24 h falls to
                    // the hours branch.
                    if (days > 1) {
                        return String.format(Locale.getDefault(), "<font color='#f44336'>%d days</font> %s", days, TO_APPLY);
                    } else if (days == 1) {
                        return String.format(Locale.getDefault(), "<font color='#f44336'>%d day</font> %s", days, TO_APPLY);
                    } else if (hours == 1) {
                        return String.format(Locale.getDefault(), "<font color='#f44336'>Last day</font> to apply. %d Hr left", hours);
                    } else if (hours > 1) {
                        return String.format(Locale.getDefault(), "<font color='#f44336'>Last day</font> to apply. %d Hrs left", hours);
                    } else if (min == 1) {
                        return String.format(Locale.getDefault(), "<font color='#f44336'>Last day</font> to apply. %d Min left", min);
                    } else if (min > 1) {
                        return String.format(Locale.getDefault(), "<font color='#f44336'>Last day</font> to apply. %d Mins left", min);
                    } else {
                        // duration is still a long here, which %d accepts.
                        return String.format(Locale.getDefault(), "<font color='#f44336'>Last day</font> to apply. %d Sec left", duration);
                    }
                } else {
                    return String.format("<font color='#CCCCCC'>%s</font>", APPLICATION_CLOSED);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "Last date to apply " + getLastDate();
        }
    }

    /**
     * Any capitalisation of the lower-case status constants matches; unknown names get dark grey.
     * The argument must be non-null, which formatApplicationDeadline checks before calling.
     */
    private String getColorCodeForStatus(String status) {
        switch (status.toLowerCase()) {
            case OPPORTUNITY_STATUS_NOT_SELECTED:
                return "#f44336";
            case OPPORTUNITY_STATUS_SELECTED:
                return "#4CAF50";
            default:
                return "#4d4d4d";
        }
    }

    @Override
    public int compareTo(@NonNull Object compareTo) {
        // Both last dates are normalized and turned into DateTime by Utils. The signed seconds
        // between them, narrowed to int, is the result, so the order follows the deadlines.
        String compareTimestamp = getFormattedDateTime(((Opportunity) compareTo).getLastDate());
        String thisTimestamp = getFormattedDateTime(getLastDate());
        DateTime compareDateTime = Utils.getDateTimeForStringTimeStamp(compareTimestamp);
        DateTime thisDateTime = Utils.getDateTimeForStringTimeStamp(thisTimestamp);
        return (int) Utils.getDurationBetweenDatesInSeconds(compareDateTime, thisDateTime);
    }

    /**
     * Null or empty input comes back unchanged. Otherwise the steps run in order: replace every
     * "T" with a space, drop every "Z", trim, cut a trailing offset, drop a trailing ".0", pad
     * missing time fields and collapse "::". For example, a date followed by "T09:30Z" becomes the
     * date plus " 09:30", and padding then gives " 09:30:00".
     */
    private String getFormattedDateTime(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) {
            return dateTime;
        }
        if (dateTime.contains("T")) {
            dateTime = dateTime.replace("T", " ");
        }
        if (dateTime.contains("Z")) {
            dateTime = dateTime.replace("Z", "");
        }
        dateTime = dateTime.trim();
        // Only a string with exactly one space between date and time goes through the offset and
        // padding steps; anything else goes straight to the "::" step.
        if (dateTime.contains(" ")) {
            String[] time = dateTime.split(" ");
            if (time.length == 2 && time[1] != null) {
                // Only the time part is checked for an offset because the date part holds hyphens.
                // The cut uses lastIndexOf on the whole string, which lands inside the time part.
                if (time[1].contains("+") || time[1].contains("-")) {
                    if (time[1].contains("+")) {
                        dateTime = dateTime.substring(0, dateTime.lastIndexOf("+"));
                    } else {
                        dateTime = dateTime.substring(0, dateTime.lastIndexOf("-"));
                    }
                }
                // A trailing fraction such as "09:30:00.0" is cut back to "09:30:00".
                if (dateTime.endsWith(".0")) {
                    dateTime = dateTime.substring(0, dateTime.lastIndexOf(".0"));
                }
                // The field count comes from the time part as it was before the cuts above.
                // "09:30" has two pieces, so ":00" is appended. "09:30:" also splits into two
                // pieces, because split drops trailing empty strings. That gives "09:30::00",
                // which the step below repairs.
                if (time[1].contains(":")) {
                    String timeString = time[1];
                    time = timeString.split(":");
                    if (time.length == 1) {
                        dateTime = dateTime + ":00:00";
                    } else if (time.length == 2) {
                        dateTime = dateTime + ":00";
                    }
                }
            }

        }
        // Collapses every "::" in the string. For example, a time of "09:" splits into one piece,
        // gets ":00:00" and becomes "09::00:00", which ends up as "09:00:00".
        if (dateTime.contains("::")) {
            dateTime = dateTime.replace("::", ":");
        }
        return dateTime;
    }

    public Float getHscMarks() {
        return hscMarks;
    }

    public void setHscMarks(Float hscMarks) {
        this.hscMarks = hscMarks;
    }

    public Float getSscMarks() {
        return sscMarks;
    }

    public void setSscMarks(Float sscMarks) {
        this.sscMarks = sscMarks;
    }

    public Float getUgMarks() {
        return ugMarks;
    }

    public void setUgMarks(Float ugMarks) {
        this.ugMarks = ugMarks;
    }

    public List<RequiredAttachment> getRequiredAttachment() {
        return requiredAttachment;
    }

    public void setRequiredAttachment(List<RequiredAttachment> requiredAttachment) {
        this.requiredAttachment = requiredAttachment;
    }

    public CTCType getCtcType() {
        return ctcType;
    }

    public void setCtcType(CTCType ctcType) {
        this.ctcType = ctcType;
    }

    public String getCtcCurrencyName() {
        return ctcCurrencyName;
    }

    public void setCtcCurrencyName(String ctcCurrencyName) {
        this.ctcCurrencyName = ctcCurrencyName;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    public String getPlacementType() {
        return placementType;
    }

    public void setPlacementType(String placementType) {
        this.placementType = placementType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getCtcCurrency() {
        return ctcCurrency;
    }

    public void setCtcCurrency(Integer ctcCurrency) {
        this.ctcCurrency = ctcCurrency;
    }

    public Integer getPlacementTypeId() {
        return placementTypeId;
    }

    public void setPlacementTypeId(Integer placementTypeId) {
        this.placementTypeId = placementTypeId;
    }

    public Integer getOpportunityTypeId() {
        return opportunityTypeId;
    }

    public void setOpportunityTypeId(Integer opportunityTypeId) {
        this.opportunityTypeId = opportunityTypeId;
    }

    public Integer getCtc() {
        return ctc;
    }

    public void setCtc(Integer ctc) {
        this.ctc = ctc;
    }

    public Integer getMinimumCtcRange() {
        return minimumCtcRange;
    }

    public void setMinimumCtcRange(Integer minimumCtcRange) {
        this.minimumCtcRange = minimumCtcRange;
    }

    public Integer getMaximumCtcRange() {
        return maximumCtcRange;
    }

    public void setMaximumCtcRange(Integer maximumCtcRange) {
        this.maximumCtcRange = maximumCtcRange;
    }

    public boolean isCtcInRange() {
        return isCtcInRange;
    }

    public void setCtcInRange(boolean ctcInRange) {
        isCtcInRange = ctcInRange;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public void setLocation(List<String> location) {
        this.location = location;
    }

    public boolean isResumeRequired() {
        return resumeRequired;
    }

    public void setResumeRequired(boolean resumeRequired) {
        this.resumeRequired = resumeRequired;
    }

    public boolean isDobRequired() {
        return dobRequired;
    }

    public void setDobRequired(boolean dobRequired) {
        this.dobRequired = dobRequired;
    }

    public boolean isSscMarksRequired() {
        return sscMarksRequired;
    }

    public void setSscMarksRequired(boolean sscMarksRequired) {
        this.sscMarksRequired = sscMarksRequired;
    }

    public boolean isHscMarksRequired() {
        return hscMarksRequired;
    }

    public void setHscMarksRequired(boolean hscMarksRequired) {
        this.hscMarksRequired = hscMarksRequired;
    }

    public boolean isUgMarksRequired() {
        return ugMarksRequired;
    }

    public void setUgMarksRequired(boolean ugMarksRequired) {
        this.ugMarksRequired = ugMarksRequired;
    }

    public List<PlacementQuestion> getRequiredQuestions() {
        return requiredQuestions;
    }

    public void setRequiredQuestions(List<PlacementQuestion> requiredQuestions) {
        this.requiredQuestions = requiredQuestions;
    }

    public List<PlacementAdditionalEligibility> getAdditionalEligibilities() {
        return additionalEligibilities;
    }

    public void setAdditionalEligibilities(List<PlacementAdditionalEligibility> additionalEligibilities) {
        this.additionalEligibilities = additionalEligibilities;
    }

    public List<PlacementApplicationField> getRequiredDetails() {
        return requiredDetails;
    }

    public void setRequiredDetails(List<PlacementApplicationField> requiredDetails) {
        this.requiredDetails = requiredDetails;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public PlacementOrganization getPlacementOrganization() {
        return placementOrganization;
    }

    public void setPlacementOrganization(PlacementOrganization placementOrganization) {
        this.placementOrganization = placementOrganization;
    }

    public Integer getVacancies() {
        return vacancies;
    }

    public void setVacancies(Integer vacancies) {
        this.vacancies = vacancies;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getSelectionProcess() {
        return selectionProcess;
    }

    public void setSelectionProcess(String selectionProcess) {
        this.selectionProcess = selectionProcess;
    }

    public List<PlacementEligibleProgramme> getEligibleProgrammes() {
        return eligibleProgrammes;
    }

    public void setEligibleProgrammes(List<PlacementEligibleProgramme> eligibleProgrammes) {
        this.eligibleProgrammes = eligibleProgrammes;
    }

    public boolean isClosedOpportunity() {
        return closedOpportunity;
    }

    public void setClosedOpportunity(boolean closedOpportunity) {
        this.closedOpportunity = closedOpportunity;
    }

    public Integer getNumberOfApplications() {
        return numberOfApplications;
    }

    public void setNumberOfApplications(Integer numberOfApplications) {
        this.numberOfApplications = numberOfApplications;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public OpportunityStatus getStatus() {
        return status;
    }

    public void setStatus(OpportunityStatus status) {
        this.status = status;
    }

    public String getLastDateToTakeActionOnOffer() {
        return lastDateToTakeActionOnOffer;
    }

    public void setLastDateToTakeActionOnOffer(String lastDateToTakeActionOnOffer) {
        this.lastDateToTakeActionOnOffer = lastDateToTakeActionOnOffer;
    }

    /**
     * Returns the normalized string, null when unset or empty, and the raw value if normalization
     * throws.
     */
    public String getActionTakenOnOfferDate() {
        if (actionTakenOnOfferDate != null && !actionTakenOnOfferDate.isEmpty()) {
            try {
                return getFormattedDateTime(actionTakenOnOfferDate);
            } catch (Exception e) {
                e.printStackTrace();
                return actionTakenOnOfferDate;
            }
        } else {
            return null;
        }
    }

    public void setActionTakenOnOfferDate(String actionTakenOnOfferDate) {
        this.actionTakenOnOfferDate = actionTakenOnOfferDate;
    }

    public String getOfferStatusName() {
        return offerStatusName;
    }

    public void setOfferStatusName(String offerStatusName) {
        this.offerStatusName = offerStatusName;
    }

    public boolean isEmailNotifications() {
        return emailNotifications;
    }

    public void setEmailNotifications(boolean emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    public boolean isAppNotifications() {
        return appNotifications;
    }

    public void setAppNotifications(boolean appNotifications) {
        this.appNotifications = appNotifications;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public boolean isRequiredActionOnOffer() {
        return requiredActionOnOffer;
    }

    public void setRequiredActionOnOffer(boolean requiredActionOnOffer) {
        this.requiredActionOnOffer = requiredActionOnOffer;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<MediaDetail> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<MediaDetail> attachments) {
        this.attachments = attachments;
    }

    public MediaDetail getLogo() {
        return logo;
    }

    public void setLogo(MediaDetail logo) {
        this.logo = logo;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public String getOpportunityStatus() {
        return opportunityStatus;
    }

    public void setOpportunityStatus(String opportunityStatus) {
        this.opportunityStatus = opportunityStatus;
    }

    public boolean isArchivedOpportunity() {
        return archivedOpportunity;
    }

    public void setArchivedOpportunity(boolean archivedOpportunity) {
        this.archivedOpportunity = archivedOpportunity;
    }

    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public List<EligibilityTypeFilter> getEligibilityTypeFilters() {
        return eligibilityTypeFilters;
    }

    public void setEligibilityTypeFilters(List<EligibilityTypeFilter> eligibilityTypeFilters) {
        this.eligibilityTypeFilters = eligibilityTypeFilters;
    }

    /**
     * Only the created timestamp goes through Utils' UTC-to-local conversion before CardUtils
     * formats it. A failure shows the label with the raw value, and the result is null when the
     * field is unset or empty.
     */
    public String getCreatedOnDateTime() {
        if (createdTimestamp != null && !createdTimestamp.isEmpty()) {
            try {
                return String.format("%s %s", CREATED_ON_DATE_TIME, CardUtils.formatTime(Utils.getLocalDateTimeStringFromUTC(getFormattedDateTime(getCreatedTimestamp())), true, true));
            } catch (Exception e) {
                e.printStackTrace();
                return String.format("%s %s", CREATED_ON_DATE_TIME, getCreatedTimestamp());
            }
        }
        return null;
    }

    /**
     * The last date is formatted without any UTC conversion. It passes true,true to
     * CardUtils.formatTime, while joining and visit dates pass false,true.
     */
    public String getLastDateToApply() {
        if (lastDate != null && !lastDate.isEmpty()) {
            try {
                return String.format("%s %s", LAST_DATE_TO_APPLY, CardUtils.formatTime(getFormattedDateTime(getLastDate()), true, true));
            } catch (Exception e) {
                e.printStackTrace();
                return String.format("%s %s", LAST_DATE_TO_APPLY, getLastDate());
            }
        }
        return null;
    }

    /**
     * Same shape as getLastDateToApply: a labelled formatted date, the raw value on failure, or
     * null when the field is unset.
     */
    public String getDateOfJoining() {
        if (joiningDate != null && !joiningDate.isEmpty()) {
            try {
                return String.format("%s %s", DATE_OF_JOINING, CardUtils.formatTime(getFormattedDateTime(getJoiningDate()), false, true));
            } catch (Exception e) {
                e.printStackTrace();
                return String.format("%s %s", DATE_OF_JOINING, getJoiningDate());
            }
        }
        return null;
    }

    /**
     * Same shape as getDateOfJoining, using the visit date and its own label.
     */
    public String getDateOfVisit() {
        if (visitDate != null && !visitDate.isEmpty()) {
            try {
                return String.format("%s %s", DATE_OF_VISIT, CardUtils.formatTime(getFormattedDateTime(getVisitDate()), false, true));
            } catch (Exception e) {
                e.printStackTrace();
                return String.format("%s %s", DATE_OF_VISIT, getVisitDate());
            }
        }
        return null;
    }

    /**
     * Each present mark is printed through Float's own string form, and %% gives a literal percent
     * sign. For example, 85.5 gives "10th: 85.5%". Null marks are skipped, so the list may be
     * empty.
     */
    public List<String> getMarksStringList() {
        List<String> marks = new ArrayList<>();
        if (sscMarks != null) {
            marks.add(String.format("10th: %s%%", sscMarks));
        }
        if (hscMarks != null) {
            marks.add(String.format("12th: %s%%", hscMarks));
        }
        if (ugMarks != null) {
            marks.add(String.format("UG: %s%%", ugMarks));
        }
        return marks;
    }

    /**
     * Adds one hint label per required mark, always in the order 10th, 12th, UG.
     */
    public List<String> getMarksDetailRequiredStringList() {
        List<String> marks = new ArrayList<>();
        if (sscMarksRequired) {
            marks.add(SSC_HINT_TEXT);
        }
        if (hscMarksRequired) {
            marks.add(HSC_HINT_TEXT);
        }

        if (ugMarksRequired) {
            marks.add(UG_HINT_TEXT);
        }
        return marks;
    }

    /**
     * requiredDetails must be non-null. The result holds one field name per entry, in list order.
     */
    public List<String> getAdditionalEligibilityRequiredStringList() {
        List<String> additionalEligibilityRequired = new ArrayList<>();
        for (PlacementApplicationField additionalEligibility : requiredDetails) {
            additionalEligibilityRequired.add(additionalEligibility.getField());
        }
        return additionalEligibilityRequired;
    }

    /**
     * Each filter can add up to three sentences, and identical sentences from different filters
     * are not merged. Locale.ENGLISH keeps the offer count in ASCII digits whatever the device
     * locale.
     */
    public List<String> getEligibilityFilters() {
        List<String> eligibilityFilters = new ArrayList<>();
        if (eligibilityTypeFilters != null && eligibilityTypeFilters.size() > 0) {
            for (EligibilityTypeFilter eligibilityTypeFilter : eligibilityTypeFilters) {
                // Only the value 1 turns on a backlog sentence; null or any other value adds
                // nothing.
                if (eligibilityTypeFilter.getStandingBacklog() != null && eligibilityTypeFilter.getStandingBacklog() == 1) {
                    eligibilityFilters.add(ELIGIBILITY_FILTER_BACKLOG_STANDING);
                }
                if (eligibilityTypeFilter.getTotalBacklog() != null && eligibilityTypeFilter.getTotalBacklog() == 1) {
                    eligibilityFilters.add(ELIGIBILITY_FILTER_BACKLOG_HISTORY);
                }
                // The placement sentence needs both type names non-empty and a maximum job count
                // above zero.
                if (eligibilityTypeFilter.getPlacementTypeName() != null && !eligibilityTypeFilter.getPlacementTypeName().isEmpty()) {
                    if (eligibilityTypeFilter.getOpportunityTypeName() != null &&
                            !eligibilityTypeFilter.getOpportunityTypeName().isEmpty() && eligibilityTypeFilter.getMaximumJobs() != null && eligibilityTypeFilter.getMaximumJobs() > 0) {
                        eligibilityFilters.add(String.format(Locale.ENGLISH, ELIGIBILITY_FILTER_PLACEMENT, eligibilityTypeFilter.getMaximumJobs(), eligibilityTypeFilter.getOpportunityTypeName(), eligibilityTypeFilter.getPlacementTypeName()));
                    }
                }
            }
        }
        return eligibilityFilters;
    }

    /**
     * additionalEligibilities must be non-null. The result holds one criteria string per entry, in
     * list order.
     */
    public List<String> getEligibilityStringList() {
        List<String> eligibilities = new ArrayList<>();
        for (PlacementAdditionalEligibility additionalEligibility : additionalEligibilities) {
            eligibilities.add(additionalEligibility.getCriteria());
        }
        return eligibilities;
    }

    /**
     * eligibleProgrammes must be non-null. The cap is checked only before each programme, and a
     * programme adds its own line plus one per specialization. So a truncated list can pass 8: at
     * 7 entries, a programme with two specializations brings it to 10. With truncate false, every
     * programme is listed.
     */
    public List<String> getEligibleProgrammesStringList(boolean truncate) {
        List<String> eligibleProgrammesList = new ArrayList<>();
        for (PlacementEligibleProgramme eligibleProgramme : getEligibleProgrammes()) {
            if (eligibleProgrammesList.size() >= MAX_ELIGIBLE_BRANCHES_TO_DISPLAY && truncate) {
                return eligibleProgrammesList;
            }
            // The programme line needs both a name and a year. Its specializations are still added
            // even when the programme line itself is skipped.
            if (eligibleProgramme.getName() != null && !eligibleProgramme.getName().isEmpty() &&
                    eligibleProgramme.getEligibleYear() != null) {
                // The ordinal text from Utils sits directly before "year", with no space between
                // them.
                eligibleProgrammesList.add(String.format("%s - %syear", eligibleProgramme.getName(), Utils.getDateWithOrdinal(eligibleProgramme.getEligibleYear())));
            }

            if (eligibleProgramme.getSpecializations() != null && eligibleProgramme.getSpecializations().size() > 0) {
                for (OpportunitySpecialization specialization : eligibleProgramme.getSpecializations()) {
                    eligibleProgrammesList.add(String.format("%s - %syear", specialization.getName(), Utils.getDateWithOrdinal(eligibleProgramme.getEligibleYear())));
                }
            }
        }
        return eligibleProgrammesList;
    }

    /**
     * A currency name and a CTC type are always needed, plus either a ctc value or the range flag;
     * otherwise the result is null.
     */
    public String getReadableSalary() {
        if ((ctc != null && ctcType != null && ctcCurrencyName != null) || (isCtcInRange && ctcType != null && ctcCurrencyName != null)) {
            try {
                // The range form prints min-max. The single form concatenates the CTC type suffix
                // directly because every suffix starts with a space.
                if (isCtcInRange) {
                    return String.format(Locale.getDefault(), "%s %s-%s %s", ctcCurrencyName, Utils.getGlobalCurrencyFormat(minimumCtcRange),
                            Utils.getGlobalCurrencyFormat(maximumCtcRange), ctcType.getValue());
                } else {
                    return ctcCurrencyName + " " + Utils.getGlobalCurrencyFormat(ctc) + ctcType.getValue();
                }
            } catch (Exception e) {
                // Fallback when formatting throws: the raw ctc followed by the suffix, with no
                // currency.
                return ctc + ctcType.getValue();
            }
        } else {
            return null;
        }
    }

    /**
     * Joins the entries with ", ", so ["A","B"] becomes "A, B", and an empty list gives "". The
     * local variable hides the field, which is why the loop reads this.location.
     */
    public String getLocation() {
        if (location == null) {
            return null;
        }
        boolean first = true;
        String location = "";
        for (String locationString : this.location) {
            if (!first) {
                location = location.concat(", ");
            }
            location = location.concat(locationString);
            first = false;
        }
        return location;
    }

    public List<JobAdditionalInfo> getJobAdditionalInfo() {
        return jobAdditionalInfo;
    }

    public void setJobAdditionalInfo(List<JobAdditionalInfo> jobAdditionalInfo) {
        this.jobAdditionalInfo = jobAdditionalInfo;
    }

    /**
     * Treats a missing, empty or unparsable last date as still open (false). Otherwise the
     * application counts as closed once the seconds left from now are zero or fewer.
     * formatApplicationDeadline uses this to decide whether to show the not-eligible notice.
     */
    public boolean isApplicationClosed() {
        String lastDate = getFormattedDateTime(getLastDate());
        if (lastDate != null && !lastDate.isEmpty()) {
            try {
                DateTime now = DateTime.now();
                DateTime lastDateTime = DateTime.parse(lastDate, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                return Utils.getDurationBetweenDatesInSeconds(now, lastDateTime) <= 0;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Each constant carries a suffix with a leading space, so getReadableSalary can append it
     * straight after the amount.
     */
    public enum CTCType {
        annually(" per annum"),
        monthly(" per month");

        String value;

        CTCType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
