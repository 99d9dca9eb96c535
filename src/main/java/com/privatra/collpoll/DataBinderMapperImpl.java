/*
 * Finds the generated data-binding class for a layout and answers two reverse lookups. A static
 * table turns each R.layout id into a dense index from 1 to 470. getDataBinder reads the root
 * view's tag, picks one of ten private range methods by the index's group of 50, and that method
 * compares the tag with an exact expected string, then either builds the binding or throws.
 * getLayoutId maps a tag back to its R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString maps an integer id to a property name through InnerBrLookup. The index
 * table, the switch cases and the tag table must be edited together.
 */
package com.privatra.collpoll;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.databinding.AbstractActivityBindingImpl;
import com.privatra.collpoll.databinding.ActivityAddAssetBindingImpl;
import com.privatra.collpoll.databinding.ActivityAddProductBindingImpl;
import com.privatra.collpoll.databinding.ActivityAdminShopSelectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityAllotAssetBindingImpl;
import com.privatra.collpoll.databinding.ActivityAskMoreQuestionsBindingImpl;
import com.privatra.collpoll.databinding.ActivityAskQuestionBindingImpl;
import com.privatra.collpoll.databinding.ActivityAssetCategoriesBindingImpl;
import com.privatra.collpoll.databinding.ActivityAssetDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityAssetMediaPreviewBindingImpl;
import com.privatra.collpoll.databinding.ActivityAssetSearchBindingImpl;
import com.privatra.collpoll.databinding.ActivityChcCalendarBindingImpl;
import com.privatra.collpoll.databinding.ActivityChcDatePickerBindingImpl;
import com.privatra.collpoll.databinding.ActivityChcqrcodeBindingImpl;
import com.privatra.collpoll.databinding.ActivityClassGroupDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityClassroomResourcesBindingImpl;
import com.privatra.collpoll.databinding.ActivityClubsAndChaptersBindingImpl;
import com.privatra.collpoll.databinding.ActivityComposePaymentProofBindingImpl;
import com.privatra.collpoll.databinding.ActivityComposeServiceRequestBindingImpl;
import com.privatra.collpoll.databinding.ActivityCostCenterItemsBindingImpl;
import com.privatra.collpoll.databinding.ActivityCostItemConfirmationBindingImpl;
import com.privatra.collpoll.databinding.ActivityCourseRedirectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityCourseResultBindingImpl;
import com.privatra.collpoll.databinding.ActivityCourseWorkBindingImpl;
import com.privatra.collpoll.databinding.ActivityCreateDiscussionBindingImpl;
import com.privatra.collpoll.databinding.ActivityCreateNoticeBindingImpl;
import com.privatra.collpoll.databinding.ActivityCreateSessionBindingImpl;
import com.privatra.collpoll.databinding.ActivityDiscussionDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityDriveHomeBindingImpl;
import com.privatra.collpoll.databinding.ActivityDriveMediaPreviewBindingImpl;
import com.privatra.collpoll.databinding.ActivityEventManagementBindingImpl;
import com.privatra.collpoll.databinding.ActivityEventManagementConsoleOptionsBindingImpl;
import com.privatra.collpoll.databinding.ActivityExamEnrolmentBindingImpl;
import com.privatra.collpoll.databinding.ActivityExamListingBindingImpl;
import com.privatra.collpoll.databinding.ActivityExamSummaryBindingImpl;
import com.privatra.collpoll.databinding.ActivityExternalGatewayDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityFacultyAttendanceBindingImpl;
import com.privatra.collpoll.databinding.ActivityFacultyAttendanceBindingLargeImpl;
import com.privatra.collpoll.databinding.ActivityFacultyAttendanceBindingXlargeImpl;
import com.privatra.collpoll.databinding.ActivityFeedbackCourseDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityFeedbackCoursesBindingImpl;
import com.privatra.collpoll.databinding.ActivityFeedbackSessionsBindingImpl;
import com.privatra.collpoll.databinding.ActivityGatePassBindingImpl;
import com.privatra.collpoll.databinding.ActivityGatewaySelectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityGoogleSignInBindingImpl;
import com.privatra.collpoll.databinding.ActivityGroupAssignmentDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityGroupDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityGroupSubmissionsListBindingImpl;
import com.privatra.collpoll.databinding.ActivityHomeBindingImpl;
import com.privatra.collpoll.databinding.ActivityHostelAttendanceBindingImpl;
import com.privatra.collpoll.databinding.ActivityImageCropBindingImpl;
import com.privatra.collpoll.databinding.ActivityImagePreviewBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceLiveConsoleBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceOrderDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceQrResultBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceStudentHistoryBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceStudentHomeBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceStudentSearchBindingImpl;
import com.privatra.collpoll.databinding.ActivityOfflinePaymentProofBindingImpl;
import com.privatra.collpoll.databinding.ActivityOnlineExamBindingImpl;
import com.privatra.collpoll.databinding.ActivityOpportunityListBindingImpl;
import com.privatra.collpoll.databinding.ActivityPayInInstalmentsBindingImpl;
import com.privatra.collpoll.databinding.ActivityPayOtherAmountBindingImpl;
import com.privatra.collpoll.databinding.ActivityPaymentGatewayBindingImpl;
import com.privatra.collpoll.databinding.ActivityPaymentHistoryBindingImpl;
import com.privatra.collpoll.databinding.ActivityPaymentOrderConfirmationBindingImpl;
import com.privatra.collpoll.databinding.ActivityPaymentsBindingImpl;
import com.privatra.collpoll.databinding.ActivityPlacementsBindingImpl;
import com.privatra.collpoll.databinding.ActivityProductAssetListBindingImpl;
import com.privatra.collpoll.databinding.ActivityQuizAttemptV2BindingImpl;
import com.privatra.collpoll.databinding.ActivityQuizListingBindingImpl;
import com.privatra.collpoll.databinding.ActivityRegisterPlacementCycleBindingImpl;
import com.privatra.collpoll.databinding.ActivityReturnAssetBindingImpl;
import com.privatra.collpoll.databinding.ActivitySearchUserBindingImpl;
import com.privatra.collpoll.databinding.ActivitySearchUserMultiSelectBindingImpl;
import com.privatra.collpoll.databinding.ActivityShoppingCartBindingImpl;
import com.privatra.collpoll.databinding.ActivitySingleSelectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityStaffAttendanceBindingImpl;
import com.privatra.collpoll.databinding.ActivityStaffAttendanceFaceScanBindingImpl;
import com.privatra.collpoll.databinding.ActivityStaffAttendanceScannerBindingImpl;
import com.privatra.collpoll.databinding.ActivityStudentFormBindingImpl;
import com.privatra.collpoll.databinding.ActivityStudentGradeSheetBindingImpl;
import com.privatra.collpoll.databinding.ActivityStudentQuizResultBindingImpl;
import com.privatra.collpoll.databinding.ActivityTLOSelectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityTimedQuizAttemptBindingImpl;
import com.privatra.collpoll.databinding.ActivityTimedQuizDetailBindingImpl;
import com.privatra.collpoll.databinding.ActivityUserDueBindingImpl;
import com.privatra.collpoll.databinding.ActivityUserVerificationBindingImpl;
import com.privatra.collpoll.databinding.ActivityVendorCategoryBindingImpl;
import com.privatra.collpoll.databinding.ActivityVendorListingBindingImpl;
import com.privatra.collpoll.databinding.ActivityVenueBookingAdministrationBindingImpl;
import com.privatra.collpoll.databinding.ClassroomItemResourceBindingImpl;
import com.privatra.collpoll.databinding.ClassroomTabResourceBindingImpl;
import com.privatra.collpoll.databinding.CollpollWebviewDialogBindingImpl;
import com.privatra.collpoll.databinding.DiscussionListItemBindingImpl;
import com.privatra.collpoll.databinding.FragmentAssetDetailsBindingImpl;
import com.privatra.collpoll.databinding.FragmentAssetHomeBindingImpl;
import com.privatra.collpoll.databinding.FragmentAssetMediaPreviewBindingImpl;
import com.privatra.collpoll.databinding.FragmentAssetSingleListBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetAddUomBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetFeedbackBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetIvrBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetPromptBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetRatingBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetReopenBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetSingleActionBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetSlotsBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetUpdatesBindingImpl;
import com.privatra.collpoll.databinding.FragmentCancelSessionBindingImpl;
import com.privatra.collpoll.databinding.FragmentChcSingleListBindingImpl;
import com.privatra.collpoll.databinding.FragmentChccancelledRequestsBindingImpl;
import com.privatra.collpoll.databinding.FragmentClassroomStudentsListBindingImpl;
import com.privatra.collpoll.databinding.FragmentConversationHistoryBindingImpl;
import com.privatra.collpoll.databinding.FragmentCostCenterItemDetailsBindingImpl;
import com.privatra.collpoll.databinding.FragmentCostCenterItemsBindingImpl;
import com.privatra.collpoll.databinding.FragmentCountryListBindingImpl;
import com.privatra.collpoll.databinding.FragmentCreateSessionBindingImpl;
import com.privatra.collpoll.databinding.FragmentDiscussionForumBindingImpl;
import com.privatra.collpoll.databinding.FragmentDriveOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentDynamicOptionBindingImpl;
import com.privatra.collpoll.databinding.FragmentElementOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementConsoleBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementCreateDirectMessagingGroupBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementOrganisersBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementParticipantsBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementPaymentDetailsBindingImpl;
import com.privatra.collpoll.databinding.FragmentExamInstructionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentExamListingBindingImpl;
import com.privatra.collpoll.databinding.FragmentFeeDynamicComponentBindingImpl;
import com.privatra.collpoll.databinding.FragmentFeedbackTemplateQuestionBindingImpl;
import com.privatra.collpoll.databinding.FragmentFilePickerBindingImpl;
import com.privatra.collpoll.databinding.FragmentFilterOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentGatewayListingBindingImpl;
import com.privatra.collpoll.databinding.FragmentGenericBottomSheetBindingImpl;
import com.privatra.collpoll.databinding.FragmentGradeDetailsBindingImpl;
import com.privatra.collpoll.databinding.FragmentHostelOptionBindingImpl;
import com.privatra.collpoll.databinding.FragmentInitialPollOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentLoanConfirmationBindingImpl;
import com.privatra.collpoll.databinding.FragmentMessageListBindingImpl;
import com.privatra.collpoll.databinding.FragmentMultiFactorAuthenticationBindingImpl;
import com.privatra.collpoll.databinding.FragmentOpportunityApplyBindingImpl;
import com.privatra.collpoll.databinding.FragmentOpportunityDetailBindingImpl;
import com.privatra.collpoll.databinding.FragmentOrderConfirmationBindingImpl;
import com.privatra.collpoll.databinding.FragmentPartialPaymentBindingImpl;
import com.privatra.collpoll.databinding.FragmentPendingDueItemBindingImpl;
import com.privatra.collpoll.databinding.FragmentPendingDuesBindingImpl;
import com.privatra.collpoll.databinding.FragmentProfileCardBindingImpl;
import com.privatra.collpoll.databinding.FragmentQuizListingBindingImpl;
import com.privatra.collpoll.databinding.FragmentQuizMtfAttemptBindingImpl;
import com.privatra.collpoll.databinding.FragmentQuizResultBindingImpl;
import com.privatra.collpoll.databinding.FragmentSessionListBindingImpl;
import com.privatra.collpoll.databinding.FragmentSessionSingleListBindingImpl;
import com.privatra.collpoll.databinding.FragmentSharePostBindingImpl;
import com.privatra.collpoll.databinding.FragmentSimpleListBindingImpl;
import com.privatra.collpoll.databinding.FragmentSingleListBindingImpl;
import com.privatra.collpoll.databinding.FragmentSingleMessageBindingImpl;
import com.privatra.collpoll.databinding.FragmentStaffAttendanceConfirmationBindingImpl;
import com.privatra.collpoll.databinding.FragmentStaffAttendanceFaceBindingImpl;
import com.privatra.collpoll.databinding.FragmentStaffAttendanceQrBindingImpl;
import com.privatra.collpoll.databinding.FragmentStudentSelectionDialogBindingImpl;
import com.privatra.collpoll.databinding.FragmentTabBankBindingImpl;
import com.privatra.collpoll.databinding.FragmentTabMyOpportunityBindingImpl;
import com.privatra.collpoll.databinding.FragmentTabOpportunityBindingImpl;
import com.privatra.collpoll.databinding.FragmentTemplatePollOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentTimedQuestionBindingImpl;
import com.privatra.collpoll.databinding.FragmentTransportOptionBindingImpl;
import com.privatra.collpoll.databinding.FragmentUserListBindingImpl;
import com.privatra.collpoll.databinding.GroupResourceItemBindingImpl;
import com.privatra.collpoll.databinding.GroupStudentItemBindingImpl;
import com.privatra.collpoll.databinding.ItemChoiceFlexboxBindingImpl;
import com.privatra.collpoll.databinding.ItemRadioButtonBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicDueItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeListItemEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeSingleItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2HeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2ListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2ListItemEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2SingleItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicHistoryItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAddAssetFormBindingImpl;
import com.privatra.collpoll.databinding.LayoutAdminEachItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAdminHistoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAdminItemsBindingImpl;
import com.privatra.collpoll.databinding.LayoutAdminOrdersBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentDateBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentModeBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentNetworkUserBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentResourceBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentSelectUserBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentSingleSelectBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentTextMultilineBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentUserBindingImpl;
import com.privatra.collpoll.databinding.LayoutAppRatingBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetAllotmentInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDepartmentInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDetailCategoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDetailQrBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDetailsResorceBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetEachHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormAmountBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormDateBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormDocumentBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormSwitchBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormTextAreaBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormTextBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormToggleBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetInsuranceInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetMaintenanceInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetMappingValueBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetMemberInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetMultipleTopBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetProductBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetProductDescriptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetProductInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetPurchaseInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetRemainingCountBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetScrappedInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetSingleTopBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetSoldInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetWarrantyInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentEquationBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentGroupBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentRelatedClassBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentResourcesBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAttachmentOptionsBindingImpl;
import com.privatra.collpoll.databinding.LayoutBottomsheetCategoryItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutBottomsheetListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCancelledOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutCartItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCartPaymentItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCartShopInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutCategoryFoodItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCategoryItemListingBindingImpl;
import com.privatra.collpoll.databinding.LayoutChooseContactBindingImpl;
import com.privatra.collpoll.databinding.LayoutChooseReasonBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassGroupsBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassGroupsItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassInformationBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassResourcesBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassroomDocumentPreviewBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassroomResourceViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutClusterDetailsBindingImpl;
import com.privatra.collpoll.databinding.LayoutCollpollResourceViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutCompletedOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutComposeServiceRequestBindingImpl;
import com.privatra.collpoll.databinding.LayoutConfirmedOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutContactEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostCenterItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostCenterItemDetailsBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostCenterListBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostItemDisclaimerBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostItemHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostItemMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutCountryListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCourseItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCourseOutcomeBindingImpl;
import com.privatra.collpoll.databinding.LayoutCustomErrorToastBindingImpl;
import com.privatra.collpoll.databinding.LayoutDifficultyLevelBindingImpl;
import com.privatra.collpoll.databinding.LayoutDmGroupCreationBindingImpl;
import com.privatra.collpoll.databinding.LayoutDmMediaContainerBindingImpl;
import com.privatra.collpoll.databinding.LayoutDmUserSelectionBindingImpl;
import com.privatra.collpoll.databinding.LayoutDriveFileBindingImpl;
import com.privatra.collpoll.databinding.LayoutDriveFolderBindingImpl;
import com.privatra.collpoll.databinding.LayoutEachAssetInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutEventDetailBindingImpl;
import com.privatra.collpoll.databinding.LayoutEventDetailsParticipantsBindingImpl;
import com.privatra.collpoll.databinding.LayoutEventInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutEventParticipantsBindingImpl;
import com.privatra.collpoll.databinding.LayoutExamAttachmentViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutExamItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutExamSummaryBindingImpl;
import com.privatra.collpoll.databinding.LayoutExternalGatewayBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackCourseChildBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackCourseDummyBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackMultiOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackSingleOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackSubjectiveOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutFinancialItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutFinancialItemHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutFooterItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldDateTimeBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldDeclarationBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldDocumentBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldListBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldTextAreaBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldTextBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatePassInitialEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatePassNormalEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayBannerBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayDescriptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayDisclaimerBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutGenericErrorBindingImpl;
import com.privatra.collpoll.databinding.LayoutGenericVerticalImageTextItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutGradeSheetEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutGradeSheetHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutGradeSheetMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutGroupHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutGroupUserItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHistoryHostelItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHistoryInstructionItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHistoryPaymentItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHorizontalTwoFieldGenericBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentActionEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentEachItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentPayableEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentPenaltyEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstructionItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutIvrActionsBindingImpl;
import com.privatra.collpoll.databinding.LayoutIvrLogItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutKpiItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutLoanParentProfileBindingImpl;
import com.privatra.collpoll.databinding.LayoutLoanUserProfileBindingImpl;
import com.privatra.collpoll.databinding.LayoutLoginViaPhoneBindingImpl;
import com.privatra.collpoll.databinding.LayoutMultiSelectUserBindingImpl;
import com.privatra.collpoll.databinding.LayoutNavigationDrawerBindingImpl;
import com.privatra.collpoll.databinding.LayoutNonFinancialItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutOpportunityEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutOpportunityHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutOptionSheetGenericBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderCompletedEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderHistoryDetailsBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderHistoryItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderHistoryListBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderPendingEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderShopInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentAmountBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentConfirmationBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentDateBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentDropdownBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentFieldBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentGatewayDisclaimerBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentGatewayEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentHistoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentHistoryItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentMultipleTextBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentProofEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentSingleTextBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentUploadFileBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentUplodedItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutPendingOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutPlacementBankEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutPlacementRegistrationModeBindingImpl;
import com.privatra.collpoll.databinding.LayoutProfileCardItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutProgressDialogBindingImpl;
import com.privatra.collpoll.databinding.LayoutQrDialogBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuestionHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuestionParagraphBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuestionPollBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuestionTemplateBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizAttachmentViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizErrorBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizStatusBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizSummaryBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizWeblinkViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutReadyOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutReasonEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentCheckboxBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentDataBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentMediaBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentToggleBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionCommentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionParentCommentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionReplyBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerElementCheckboxBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerElementDropdownBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerElementRadioButtonBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamFillUpBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamFillUpResultBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamMtfBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamParagraphBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerMtfOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerMtfQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerMtfResultBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAnswerSyncBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionImageBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionParagraphBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionImageBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuizAttachmentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuizNumericalBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuizOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuizQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerResultNumericalBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerResultOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerResultParagraphBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerResultQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerUploadCommentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRegistrationReasonBindingImpl;
import com.privatra.collpoll.databinding.LayoutRegistrationUserInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutReopenConfirmationBindingImpl;
import com.privatra.collpoll.databinding.LayoutRequestStatusBindingImpl;
import com.privatra.collpoll.databinding.LayoutRowEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutRowHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutSearchDishBindingImpl;
import com.privatra.collpoll.databinding.LayoutSearchShopBindingImpl;
import com.privatra.collpoll.databinding.LayoutSearchUserItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSelectedUserItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSelectedUserPreviewItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutServiceCategoryCardBindingImpl;
import com.privatra.collpoll.databinding.LayoutServiceCategoryListingBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionInClassBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionLiveOnlineBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionPreRecordedBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionResourceEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionVideoClusterBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionWeblinkEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutSheetAdditionalOptionsBindingImpl;
import com.privatra.collpoll.databinding.LayoutSheetGenericBindingImpl;
import com.privatra.collpoll.databinding.LayoutShopHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutSimpleListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSingleFilterItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSingleSelectionItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSlotListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutStudentCardBindingImpl;
import com.privatra.collpoll.databinding.LayoutSubmissionStatusBindingImpl;
import com.privatra.collpoll.databinding.LayoutTabAdminCategoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutTabEachCategoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutTabStepBindingImpl;
import com.privatra.collpoll.databinding.LayoutTemplateOwnMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutTemplateReceivedMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutTestResultBindingImpl;
import com.privatra.collpoll.databinding.LayoutTloEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutUpdateEscalatedBindingImpl;
import com.privatra.collpoll.databinding.LayoutUpdateReassignedBindingImpl;
import com.privatra.collpoll.databinding.LayoutUpdateReopenedBindingImpl;
import com.privatra.collpoll.databinding.LayoutUploadAttachmentBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserCartBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserDueItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserSelectionBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorCardBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorItemListingBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorListingBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorShopItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorTypeEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorTypesBindingImpl;
import com.privatra.collpoll.databinding.LayoutVideoPlayerBindingImpl;
import com.privatra.collpoll.databinding.LayoutVideoPreviewBindingImpl;
import com.privatra.collpoll.databinding.SessionListItemBindingImpl;
import com.privatra.collpoll.databinding.UserListItemBindingImpl;
import com.privatra.collpoll.databinding.ActivityLeaveConsoleBindingImpl;
import com.privatra.collpoll.databinding.LeaveRequestDetailsBindingImpl;
import com.privatra.collpoll.databinding.EPortfolioBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Maps layout resource ids to the integer indices used by the data binding lookups.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The static block below fills this table once, and it is only read after that. Keys are
   * R.layout resource ids, which are large, unrelated ints. Values are the dense indexes 1..470
   * that the range switches use. A layout with no entry reads back as 0 through
   * SparseIntArray.get, and getDataBinder relies on this: 0 means "no binding for this layout", so
   * every real index must be positive. If the same R.layout key were put twice, the later value
   * would silently replace the earlier one, and the first index would become unreachable.
   */
  private static final SparseIntArray layoutIdToIndex;

  static {
    // The capacity only sizes the backing arrays up front, so the block never has to grow them.
    // SparseIntArray works with any starting capacity. A wrong figure here costs a resize, never a
    // failed lookup. The table's behaviour depends only on the key and value pairs put below, not
    // on this number.
    layoutIdToIndex = new SparseIntArray(470);
    // Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
    // getDataBinder tests for a value above 0. Trace: abstract_activity gets 1, and (1 - 1) / 50
    // is 0, so getBindingForLayoutsUpTo50 handles it in case 1 and expects
    // "layout/abstract_activity_0". That is the same string InnerLayoutIdLookup maps back to
    // R.layout.abstract_activity.
    layoutIdToIndex.put(R.layout.abstract_activity, 1);
    layoutIdToIndex.put(R.layout.activity_add_asset, 2);
    layoutIdToIndex.put(R.layout.activity_add_product, 3);
    layoutIdToIndex.put(R.layout.activity_admin_shop_selection, 4);
    layoutIdToIndex.put(R.layout.activity_allot_asset, 5);
    layoutIdToIndex.put(R.layout.activity_ask_more_questions, 6);
    layoutIdToIndex.put(R.layout.activity_ask_question, 7);
    layoutIdToIndex.put(R.layout.activity_asset_categories, 8);
    layoutIdToIndex.put(R.layout.activity_asset_details, 9);
    layoutIdToIndex.put(R.layout.activity_asset_media_preview, 10);
    layoutIdToIndex.put(R.layout.activity_asset_search, 11);
    // Index 12 lands in group (12 - 1) / 50 = 0. Its case and its InnerLayoutIdLookup key both use
    // the "layout-v21/" prefix rather than "layout/", so the only root tag accepted for this
    // layout carries that folder name. A view tagged "layout/activity_chc_calendar_0" would get
    // past the index lookup and the tag-present check, then make case 12 throw
    // IllegalArgumentException.
    layoutIdToIndex.put(R.layout.activity_chc_calendar, 12);
    layoutIdToIndex.put(R.layout.activity_chc_date_picker, 13);
    layoutIdToIndex.put(R.layout.activity_chcqrcode, 14);
    layoutIdToIndex.put(R.layout.activity_class_group_details, 15);
    layoutIdToIndex.put(R.layout.activity_classroom_resources, 16);
    layoutIdToIndex.put(R.layout.activity_clubs_and_chapters, 17);
    layoutIdToIndex.put(R.layout.activity_compose_payment_proof, 18);
    layoutIdToIndex.put(R.layout.activity_compose_service_request, 19);
    layoutIdToIndex.put(R.layout.activity_cost_center_items, 20);
    layoutIdToIndex.put(R.layout.activity_cost_item_confirmation, 21);
    layoutIdToIndex.put(R.layout.activity_course_redirection, 22);
    layoutIdToIndex.put(R.layout.activity_course_result, 23);
    layoutIdToIndex.put(R.layout.activity_course_work, 24);
    layoutIdToIndex.put(R.layout.activity_create_discussion, 25);
    layoutIdToIndex.put(R.layout.activity_create_notice, 26);
    layoutIdToIndex.put(R.layout.activity_create_session, 27);
    layoutIdToIndex.put(R.layout.activity_discussion_details, 28);
    layoutIdToIndex.put(R.layout.activity_drive_home, 29);
    layoutIdToIndex.put(R.layout.activity_drive_media_preview, 30);
    layoutIdToIndex.put(R.layout.activity_event_management, 31);
    layoutIdToIndex.put(R.layout.activity_event_management_console_options, 32);
    layoutIdToIndex.put(R.layout.activity_exam_enrolment, 33);
    layoutIdToIndex.put(R.layout.activity_exam_listing, 34);
    layoutIdToIndex.put(R.layout.activity_exam_summary, 35);
    layoutIdToIndex.put(R.layout.activity_external_gateway_details, 36);
    // One index, 37, serves three tags. Case 37 accepts the xlarge, large and plain folder tags
    // and builds a different class for each. InnerLayoutIdLookup has three keys that all map back
    // to this one R.layout id. Adding another folder variant of this layout means a new branch in
    // case 37 and a new key in the tag map, but no new put here, because the resource id and its
    // index stay the same.
    layoutIdToIndex.put(R.layout.activity_faculty_attendance, 37);
    layoutIdToIndex.put(R.layout.activity_feedback_course_details, 38);
    layoutIdToIndex.put(R.layout.activity_feedback_courses, 39);
    layoutIdToIndex.put(R.layout.activity_feedback_sessions, 40);
    layoutIdToIndex.put(R.layout.activity_gate_pass, 41);
    layoutIdToIndex.put(R.layout.activity_gateway_selection, 42);
    layoutIdToIndex.put(R.layout.activity_google_sign_in, 43);
    layoutIdToIndex.put(R.layout.activity_group_assignment_details, 44);
    layoutIdToIndex.put(R.layout.activity_group_details, 45);
    layoutIdToIndex.put(R.layout.activity_group_submissions_list, 46);
    layoutIdToIndex.put(R.layout.activity_home, 47);
    layoutIdToIndex.put(R.layout.activity_hostel_attendance, 48);
    layoutIdToIndex.put(R.layout.activity_image_crop, 49);
    // 50 is the last index in the first group: (50 - 1) / 50 is 0, so activity_image_preview goes
    // to getBindingForLayoutsUpTo50. The next put, 51, gives 50 / 50 = 1 and moves to
    // createBindingForLayout. This boundary is why each case must live in the method for its
    // group. Case 50 placed in the second method would never be reached, and getDataBinder would
    // return null from the first method's fall-through instead.
    layoutIdToIndex.put(R.layout.activity_image_preview, 50);
    // First index of group 1. getDataBinder computes (51 - 1) / 50 = 1 and calls
    // createBindingForLayout, whose switch begins at case 51 with the tag for
    // activity_marketplace_live_console. Group 0 is full with 50 entries, so every layout after
    // this line is handled by a later method.
    layoutIdToIndex.put(R.layout.activity_marketplace_live_console, 51);
    layoutIdToIndex.put(R.layout.activity_marketplace_order_details, 52);
    layoutIdToIndex.put(R.layout.activity_marketplace_qr_result, 53);
    layoutIdToIndex.put(R.layout.activity_marketplace_student_history, 54);
    layoutIdToIndex.put(R.layout.activity_marketplace_student_home, 55);
    layoutIdToIndex.put(R.layout.activity_marketplace_student_search, 56);
    layoutIdToIndex.put(R.layout.activity_offline_payment_proof, 57);
    layoutIdToIndex.put(R.layout.activity_online_exam, 58);
    layoutIdToIndex.put(R.layout.activity_opportunity_list, 59);
    layoutIdToIndex.put(R.layout.activity_pay_in_instalments, 60);
    layoutIdToIndex.put(R.layout.activity_pay_other_amount, 61);
    layoutIdToIndex.put(R.layout.activity_payment_gateway, 62);
    layoutIdToIndex.put(R.layout.activity_payment_history, 63);
    layoutIdToIndex.put(R.layout.activity_payment_order_confirmation, 64);
    layoutIdToIndex.put(R.layout.activity_payments, 65);
    layoutIdToIndex.put(R.layout.activity_placements, 66);
    layoutIdToIndex.put(R.layout.activity_product_asset_list, 67);
    // Index 68 falls in group (68 - 1) / 50 = 1. It is one of the layouts whose accepted tag uses
    // the "layout-v21/" prefix, both in case 68 and in its InnerLayoutIdLookup key. Both strings
    // must keep that prefix together: changing one to "layout/" would leave getLayoutId and
    // getDataBinder disagreeing about the same view.
    layoutIdToIndex.put(R.layout.activity_quiz_attempt_v2, 68);
    layoutIdToIndex.put(R.layout.activity_quiz_listing, 69);
    layoutIdToIndex.put(R.layout.activity_register_placement_cycle, 70);
    layoutIdToIndex.put(R.layout.activity_return_asset, 71);
    layoutIdToIndex.put(R.layout.activity_search_user, 72);
    layoutIdToIndex.put(R.layout.activity_search_user_multi_select, 73);
    layoutIdToIndex.put(R.layout.activity_shopping_cart, 74);
    layoutIdToIndex.put(R.layout.activity_single_selection, 75);
    layoutIdToIndex.put(R.layout.activity_staff_attendance, 76);
    layoutIdToIndex.put(R.layout.activity_staff_attendance_face_scan, 77);
    layoutIdToIndex.put(R.layout.activity_staff_attendance_scanner, 78);
    layoutIdToIndex.put(R.layout.activity_student_form, 79);
    layoutIdToIndex.put(R.layout.activity_student_grade_sheet, 80);
    // Index 81 is another layout-v21 tag in group 1. The prefix is compared as part of the whole
    // string, so a plain "layout/" tag with the same file name does not match. That view would be
    // rejected with the invalid-tag message naming activity_student_quiz_result.
    layoutIdToIndex.put(R.layout.activity_student_quiz_result, 81);
    // The resource name activity_t_l_o_selection is paired with the class
    // ActivityTLOSelectionBindingImpl only through case 82. Nothing here derives a class from a
    // resource name. The index, the case label and the constructor call are the whole link, so a
    // rename has to touch each of them, and the tag key as well.
    layoutIdToIndex.put(R.layout.activity_t_l_o_selection, 82);
    layoutIdToIndex.put(R.layout.activity_timed_quiz_attempt, 83);
    layoutIdToIndex.put(R.layout.activity_timed_quiz_detail, 84);
    layoutIdToIndex.put(R.layout.activity_user_due, 85);
    layoutIdToIndex.put(R.layout.activity_user_verification, 86);
    layoutIdToIndex.put(R.layout.activity_vendor_category, 87);
    layoutIdToIndex.put(R.layout.activity_vendor_listing, 88);
    // Indexes are positions in this list, not properties of the layout. Inserting a new put before
    // this line and renumbering would shift every later index by one. Some layouts would then
    // cross a 50 boundary, for example 100 becoming 101, and their cases would have to move to the
    // next range method. Appending at the end, as the last three puts do, avoids that cascade.
    layoutIdToIndex.put(R.layout.activity_venue_booking_administration, 89);
    // The list moves past the activity_ names here. Index 90 is in group (90 - 1) / 50 = 1, so
    // classroom_item_resource is built by createBindingForLayout like the activities before it.
    // Group membership depends only on the number, never on the kind of screen or the name prefix,
    // so one range method mixes activities, items and fragments.
    layoutIdToIndex.put(R.layout.classroom_item_resource, 90);
    layoutIdToIndex.put(R.layout.classroom_tab_resource, 91);
    // Index 92 gives (92 - 1) / 50 = 1, so it is case 92 in createBindingForLayout with the tag
    // "layout/collpoll_webview_dialog_0". The key in InnerLayoutIdLookup is the same string, so
    // getLayoutId on that tag returns the R.layout id stored on this line. The two directions
    // agree only because both tables hold that identical literal.
    layoutIdToIndex.put(R.layout.collpoll_webview_dialog, 92);
    layoutIdToIndex.put(R.layout.discussion_list_item, 93);
    layoutIdToIndex.put(R.layout.fragment_asset_details, 94);
    layoutIdToIndex.put(R.layout.fragment_asset_home, 95);
    layoutIdToIndex.put(R.layout.fragment_asset_media_preview, 96);
    layoutIdToIndex.put(R.layout.fragment_asset_single_list, 97);
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_add_uom, 98);
    // Index 99 uses a layout-v21 tag. Group (99 - 1) / 50 = 1, so it sits in
    // createBindingForLayout next to case 100. Its key in InnerLayoutIdLookup carries the same
    // prefix, which keeps getLayoutId consistent with the case.
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_feedback, 99);
    // Index 100 is still in group 1 because (100 - 1) / 50 is 1 under integer division, not 2.
    // Dividing without the minus one would send 100 to group 2 and 50 to group 1, shifting every
    // boundary. The minus one in getDataBinder and the 1-based numbering here depend on each
    // other; changing either alone would misroute every fiftieth layout.
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_ivr, 100);
    // Index 101 opens group 2: (101 - 1) / 50 = 2, so createBinding handles it from case 101
    // onwards. From here to 150, every layout's case must be in that method.
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_prompt, 101);
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_rating, 102);
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_reopen, 103);
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_single_action, 104);
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_slots, 105);
    // Indexes 106 and 107 both use layout-v21 tags. Their cases in createBinding compare against
    // those exact strings, and their tag-map keys carry the same prefix, so both directions agree.
    layoutIdToIndex.put(R.layout.fragment_bottom_sheet_updates, 106);
    layoutIdToIndex.put(R.layout.fragment_cancel_session, 107);
    layoutIdToIndex.put(R.layout.fragment_chc_single_list, 108);
    layoutIdToIndex.put(R.layout.fragment_chccancelled_requests, 109);
    layoutIdToIndex.put(R.layout.fragment_classroom_students_list, 110);
    layoutIdToIndex.put(R.layout.fragment_conversation_history, 111);
    layoutIdToIndex.put(R.layout.fragment_cost_center_item_details, 112);
    layoutIdToIndex.put(R.layout.fragment_cost_center_items, 113);
    layoutIdToIndex.put(R.layout.fragment_country_list, 114);
    layoutIdToIndex.put(R.layout.fragment_create_session, 115);
    layoutIdToIndex.put(R.layout.fragment_discussion_forum, 116);
    layoutIdToIndex.put(R.layout.fragment_drive_options, 117);
    layoutIdToIndex.put(R.layout.fragment_dynamic_option, 118);
    layoutIdToIndex.put(R.layout.fragment_element_options, 119);
    layoutIdToIndex.put(R.layout.fragment_event_management_console, 120);
    // Index 121 carries the longest name in the table. Its case compares the full tag and builds
    // FragmentEventManagementCreateDirectMessagingGroupBindingImpl. Renaming the resource would
    // mean changing this R.layout reference, the tag literal in case 121 and the
    // InnerLayoutIdLookup key together. Otherwise the index lookup or the tag test fails for it.
    layoutIdToIndex.put(R.layout.fragment_event_management_create_direct_messaging_group, 121);
    layoutIdToIndex.put(R.layout.fragment_event_management_organisers, 122);
    layoutIdToIndex.put(R.layout.fragment_event_management_participants, 123);
    layoutIdToIndex.put(R.layout.fragment_event_management_payment_details, 124);
    layoutIdToIndex.put(R.layout.fragment_exam_instructions, 125);
    layoutIdToIndex.put(R.layout.fragment_exam_listing, 126);
    layoutIdToIndex.put(R.layout.fragment_fee_dynamic_component, 127);
    layoutIdToIndex.put(R.layout.fragment_feedback_template_question, 128);
    layoutIdToIndex.put(R.layout.fragment_file_picker, 129);
    layoutIdToIndex.put(R.layout.fragment_filter_options, 130);
    layoutIdToIndex.put(R.layout.fragment_gateway_listing, 131);
    layoutIdToIndex.put(R.layout.fragment_generic_bottom_sheet, 132);
    layoutIdToIndex.put(R.layout.fragment_grade_details, 133);
    layoutIdToIndex.put(R.layout.fragment_hostel_option, 134);
    layoutIdToIndex.put(R.layout.fragment_initial_poll_options, 135);
    layoutIdToIndex.put(R.layout.fragment_loan_confirmation, 136);
    layoutIdToIndex.put(R.layout.fragment_message_list, 137);
    layoutIdToIndex.put(R.layout.fragment_multi_factor_authentication, 138);
    layoutIdToIndex.put(R.layout.fragment_opportunity_apply, 139);
    layoutIdToIndex.put(R.layout.fragment_opportunity_detail, 140);
    layoutIdToIndex.put(R.layout.fragment_order_confirmation, 141);
    layoutIdToIndex.put(R.layout.fragment_partial_payment, 142);
    layoutIdToIndex.put(R.layout.fragment_pending_due_item, 143);
    layoutIdToIndex.put(R.layout.fragment_pending_dues, 144);
    layoutIdToIndex.put(R.layout.fragment_profile_card, 145);
    layoutIdToIndex.put(R.layout.fragment_quiz_listing, 146);
    layoutIdToIndex.put(R.layout.fragment_quiz_mtf_attempt, 147);
    layoutIdToIndex.put(R.layout.fragment_quiz_result, 148);
    layoutIdToIndex.put(R.layout.fragment_session_list, 149);
    // Index 150 closes group 2, since (150 - 1) / 50 = 2. Index 151 on the next line opens group
    // 3, which createLayoutBinding handles. Its cases are written without braces, but the index
    // arithmetic treats them exactly like the others.
    layoutIdToIndex.put(R.layout.fragment_session_single_list, 150);
    layoutIdToIndex.put(R.layout.fragment_share_post, 151);
    layoutIdToIndex.put(R.layout.fragment_simple_list, 152);
    layoutIdToIndex.put(R.layout.fragment_single_list, 153);
    layoutIdToIndex.put(R.layout.fragment_single_message, 154);
    layoutIdToIndex.put(R.layout.fragment_staff_attendance_confirmation, 155);
    layoutIdToIndex.put(R.layout.fragment_staff_attendance_face, 156);
    layoutIdToIndex.put(R.layout.fragment_staff_attendance_qr, 157);
    layoutIdToIndex.put(R.layout.fragment_student_selection_dialog, 158);
    layoutIdToIndex.put(R.layout.fragment_tab_bank, 159);
    layoutIdToIndex.put(R.layout.fragment_tab_my_opportunity, 160);
    layoutIdToIndex.put(R.layout.fragment_tab_opportunity, 161);
    layoutIdToIndex.put(R.layout.fragment_template_poll_options, 162);
    layoutIdToIndex.put(R.layout.fragment_timed_question, 163);
    layoutIdToIndex.put(R.layout.fragment_transport_option, 164);
    layoutIdToIndex.put(R.layout.fragment_user_list, 165);
    layoutIdToIndex.put(R.layout.group_resource_item, 166);
    layoutIdToIndex.put(R.layout.group_student_item, 167);
    layoutIdToIndex.put(R.layout.item_choice_flexbox, 168);
    // Index 169, group (169 - 1) / 50 = 3, uses a layout-v21 tag. Case 169 in createLayoutBinding
    // checks that prefixed string and nothing else. The tag-map key for item_radio_button carries
    // the same prefix.
    layoutIdToIndex.put(R.layout.item_radio_button, 169);
    // Index 170 starts the layout_ prefixed names. The numbering continues with no gap, so group
    // membership still follows (index - 1) / 50, here 3. A skipped number would not break lookups
    // by itself, but it would leave a case label with no layout and make the counts in the comment
    // above stop matching.
    layoutIdToIndex.put(R.layout.layout_academic_due_item, 170);
    layoutIdToIndex.put(R.layout.layout_academic_fee, 171);
    layoutIdToIndex.put(R.layout.layout_academic_fee_header_item, 172);
    layoutIdToIndex.put(R.layout.layout_academic_fee_list_item, 173);
    layoutIdToIndex.put(R.layout.layout_academic_fee_list_item_entry, 174);
    layoutIdToIndex.put(R.layout.layout_academic_fee_single_item, 175);
    layoutIdToIndex.put(R.layout.layout_academic_fee_v2_header_item, 176);
    layoutIdToIndex.put(R.layout.layout_academic_fee_v2_list_item, 177);
    layoutIdToIndex.put(R.layout.layout_academic_fee_v2_list_item_entry, 178);
    layoutIdToIndex.put(R.layout.layout_academic_fee_v2_single_item, 179);
    layoutIdToIndex.put(R.layout.layout_academic_history_item, 180);
    layoutIdToIndex.put(R.layout.layout_add_asset_form, 181);
    layoutIdToIndex.put(R.layout.layout_admin_each_item, 182);
    layoutIdToIndex.put(R.layout.layout_admin_history, 183);
    layoutIdToIndex.put(R.layout.layout_admin_items, 184);
    layoutIdToIndex.put(R.layout.layout_admin_orders, 185);
    layoutIdToIndex.put(R.layout.layout_allotment_date, 186);
    layoutIdToIndex.put(R.layout.layout_allotment_mode, 187);
    layoutIdToIndex.put(R.layout.layout_allotment_network_user, 188);
    layoutIdToIndex.put(R.layout.layout_allotment_resource, 189);
    layoutIdToIndex.put(R.layout.layout_allotment_select_user, 190);
    layoutIdToIndex.put(R.layout.layout_allotment_single_select, 191);
    layoutIdToIndex.put(R.layout.layout_allotment_text_multiline, 192);
    layoutIdToIndex.put(R.layout.layout_allotment_user, 193);
    layoutIdToIndex.put(R.layout.layout_app_rating, 194);
    layoutIdToIndex.put(R.layout.layout_asset_allotment_info, 195);
    layoutIdToIndex.put(R.layout.layout_asset_department_info, 196);
    layoutIdToIndex.put(R.layout.layout_asset_detail_category, 197);
    layoutIdToIndex.put(R.layout.layout_asset_detail_qr, 198);
    layoutIdToIndex.put(R.layout.layout_asset_details_media, 199);
    // Index 200 ends group 3. The resource name layout_asset_details_resorce is used exactly as
    // spelt in the tag, in the class name and in InnerLayoutIdLookup. Changing the spelling in one
    // place and not the others would make case 200 throw, or make getLayoutId return 0 for the
    // tag.
    layoutIdToIndex.put(R.layout.layout_asset_details_resorce, 200);
    // Index 201 begins group 4: (201 - 1) / 50 = 4, which sends it to internalGetViewDataBinding2.
    // That method's cases run from 201 to 250.
    layoutIdToIndex.put(R.layout.layout_asset_details_single, 201);
    layoutIdToIndex.put(R.layout.layout_asset_each_header, 202);
    layoutIdToIndex.put(R.layout.layout_asset_form_amount, 203);
    layoutIdToIndex.put(R.layout.layout_asset_form_date, 204);
    layoutIdToIndex.put(R.layout.layout_asset_form_document, 205);
    layoutIdToIndex.put(R.layout.layout_asset_form_switch, 206);
    // Indexes 207 and 208 have names where one is a prefix of the other. Tags are compared with
    // equals, not startsWith. So "layout/layout_asset_form_text_0" matches only case 207, and a
    // text_area view can never be built as a plain text binding.
    layoutIdToIndex.put(R.layout.layout_asset_form_text, 207);
    layoutIdToIndex.put(R.layout.layout_asset_form_text_area, 208);
    layoutIdToIndex.put(R.layout.layout_asset_form_toggle, 209);
    layoutIdToIndex.put(R.layout.layout_asset_insurance_info, 210);
    layoutIdToIndex.put(R.layout.layout_asset_maintenance_info, 211);
    layoutIdToIndex.put(R.layout.layout_asset_mapping_value, 212);
    layoutIdToIndex.put(R.layout.layout_asset_member_info, 213);
    layoutIdToIndex.put(R.layout.layout_asset_multiple_top, 214);
    layoutIdToIndex.put(R.layout.layout_asset_product, 215);
    layoutIdToIndex.put(R.layout.layout_asset_product_description, 216);
    layoutIdToIndex.put(R.layout.layout_asset_product_info, 217);
    layoutIdToIndex.put(R.layout.layout_asset_purchase_info, 218);
    layoutIdToIndex.put(R.layout.layout_asset_remaining_count, 219);
    layoutIdToIndex.put(R.layout.layout_asset_scrapped_info, 220);
    layoutIdToIndex.put(R.layout.layout_asset_single_top, 221);
    layoutIdToIndex.put(R.layout.layout_asset_sold_info, 222);
    layoutIdToIndex.put(R.layout.layout_asset_warranty_info, 223);
    layoutIdToIndex.put(R.layout.layout_assignment_equation, 224);
    layoutIdToIndex.put(R.layout.layout_assignment_group, 225);
    layoutIdToIndex.put(R.layout.layout_assignment_header, 226);
    layoutIdToIndex.put(R.layout.layout_assignment_related_class, 227);
    layoutIdToIndex.put(R.layout.layout_assignment_resources, 228);
    layoutIdToIndex.put(R.layout.layout_assignment_single_entry, 229);
    layoutIdToIndex.put(R.layout.layout_attachment_options, 230);
    layoutIdToIndex.put(R.layout.layout_bottomsheet_category_item, 231);
    layoutIdToIndex.put(R.layout.layout_bottomsheet_list_item, 232);
    layoutIdToIndex.put(R.layout.layout_cancelled_order, 233);
    layoutIdToIndex.put(R.layout.layout_cart_item, 234);
    layoutIdToIndex.put(R.layout.layout_cart_payment_item, 235);
    layoutIdToIndex.put(R.layout.layout_cart_shop_info, 236);
    layoutIdToIndex.put(R.layout.layout_category_food_item, 237);
    layoutIdToIndex.put(R.layout.layout_category_item_listing, 238);
    layoutIdToIndex.put(R.layout.layout_choose_contact, 239);
    layoutIdToIndex.put(R.layout.layout_choose_reason, 240);
    layoutIdToIndex.put(R.layout.layout_class_groups, 241);
    layoutIdToIndex.put(R.layout.layout_class_groups_item, 242);
    layoutIdToIndex.put(R.layout.layout_class_information, 243);
    layoutIdToIndex.put(R.layout.layout_class_resources, 244);
    layoutIdToIndex.put(R.layout.layout_classroom_document_preview, 245);
    layoutIdToIndex.put(R.layout.layout_classroom_resource_view, 246);
    layoutIdToIndex.put(R.layout.layout_cluster_details, 247);
    layoutIdToIndex.put(R.layout.layout_collpoll_resource_view, 248);
    layoutIdToIndex.put(R.layout.layout_completed_order, 249);
    // Index 250 is the last in group 4, since (250 - 1) / 50 = 4. The next put, 251, opens group
    // 5, which createBindingForLayout2 handles.
    layoutIdToIndex.put(R.layout.layout_compose_service_request, 250);
    layoutIdToIndex.put(R.layout.layout_confirmed_order, 251);
    layoutIdToIndex.put(R.layout.layout_contact_entry, 252);
    layoutIdToIndex.put(R.layout.layout_cost_center_item, 253);
    layoutIdToIndex.put(R.layout.layout_cost_center_item_details, 254);
    layoutIdToIndex.put(R.layout.layout_cost_center_list, 255);
    layoutIdToIndex.put(R.layout.layout_cost_item_disclaimer, 256);
    layoutIdToIndex.put(R.layout.layout_cost_item_header, 257);
    layoutIdToIndex.put(R.layout.layout_cost_item_message, 258);
    layoutIdToIndex.put(R.layout.layout_country_list_item, 259);
    layoutIdToIndex.put(R.layout.layout_course_item, 260);
    layoutIdToIndex.put(R.layout.layout_course_outcome, 261);
    layoutIdToIndex.put(R.layout.layout_custom_error_toast, 262);
    layoutIdToIndex.put(R.layout.layout_difficulty_level, 263);
    layoutIdToIndex.put(R.layout.layout_dm_group_creation, 264);
    layoutIdToIndex.put(R.layout.layout_dm_media_container, 265);
    layoutIdToIndex.put(R.layout.layout_dm_user_selection, 266);
    layoutIdToIndex.put(R.layout.layout_drive_file, 267);
    layoutIdToIndex.put(R.layout.layout_drive_folder, 268);
    layoutIdToIndex.put(R.layout.layout_each_asset_info, 269);
    layoutIdToIndex.put(R.layout.layout_event_detail, 270);
    layoutIdToIndex.put(R.layout.layout_event_details_participants, 271);
    layoutIdToIndex.put(R.layout.layout_event_info, 272);
    layoutIdToIndex.put(R.layout.layout_event_participants, 273);
    layoutIdToIndex.put(R.layout.layout_exam_attachment_view, 274);
    layoutIdToIndex.put(R.layout.layout_exam_item, 275);
    layoutIdToIndex.put(R.layout.layout_exam_summary, 276);
    layoutIdToIndex.put(R.layout.layout_external_gateway, 277);
    layoutIdToIndex.put(R.layout.layout_feedback_course_child, 278);
    layoutIdToIndex.put(R.layout.layout_feedback_course_dummy, 279);
    layoutIdToIndex.put(R.layout.layout_feedback_multi_option, 280);
    layoutIdToIndex.put(R.layout.layout_feedback_question, 281);
    layoutIdToIndex.put(R.layout.layout_feedback_single_option, 282);
    layoutIdToIndex.put(R.layout.layout_feedback_subjective_option, 283);
    layoutIdToIndex.put(R.layout.layout_financial_item, 284);
    layoutIdToIndex.put(R.layout.layout_financial_item_header, 285);
    layoutIdToIndex.put(R.layout.layout_footer_item, 286);
    layoutIdToIndex.put(R.layout.layout_form_field_date_time, 287);
    layoutIdToIndex.put(R.layout.layout_form_field_declaration, 288);
    layoutIdToIndex.put(R.layout.layout_form_field_document, 289);
    layoutIdToIndex.put(R.layout.layout_form_field_list, 290);
    layoutIdToIndex.put(R.layout.layout_form_field_text, 291);
    layoutIdToIndex.put(R.layout.layout_form_field_text_area, 292);
    layoutIdToIndex.put(R.layout.layout_gate_pass_initial_entry, 293);
    layoutIdToIndex.put(R.layout.layout_gate_pass_normal_entry, 294);
    layoutIdToIndex.put(R.layout.layout_gateway_banner, 295);
    layoutIdToIndex.put(R.layout.layout_gateway_description, 296);
    layoutIdToIndex.put(R.layout.layout_gateway_disclaimer, 297);
    layoutIdToIndex.put(R.layout.layout_gateway_entry, 298);
    layoutIdToIndex.put(R.layout.layout_gateway_header, 299);
    // Index 300 closes group 5. The next put, 301, gives (301 - 1) / 50 = 6 and is handled by
    // createLayoutBinding301To350. The method names carry their ranges, but the dispatch itself
    // uses only the arithmetic.
    layoutIdToIndex.put(R.layout.layout_generic_error, 300);
    layoutIdToIndex.put(R.layout.layout_generic_vertical_image_text_item, 301);
    layoutIdToIndex.put(R.layout.layout_grade_sheet_entry, 302);
    layoutIdToIndex.put(R.layout.layout_grade_sheet_header, 303);
    layoutIdToIndex.put(R.layout.layout_grade_sheet_message, 304);
    layoutIdToIndex.put(R.layout.layout_group_header_item, 305);
    layoutIdToIndex.put(R.layout.layout_group_user_item, 306);
    layoutIdToIndex.put(R.layout.layout_header_item, 307);
    layoutIdToIndex.put(R.layout.layout_history_hostel_item, 308);
    layoutIdToIndex.put(R.layout.layout_history_instruction_item, 309);
    layoutIdToIndex.put(R.layout.layout_history_payment_item, 310);
    layoutIdToIndex.put(R.layout.layout_horizontal_two_field_generic, 311);
    layoutIdToIndex.put(R.layout.layout_instalment_action_entry, 312);
    layoutIdToIndex.put(R.layout.layout_instalment_each_item, 313);
    layoutIdToIndex.put(R.layout.layout_instalment_header, 314);
    layoutIdToIndex.put(R.layout.layout_instalment_payable_entry, 315);
    layoutIdToIndex.put(R.layout.layout_instalment_penalty_entry, 316);
    layoutIdToIndex.put(R.layout.layout_instalment_single_entry, 317);
    layoutIdToIndex.put(R.layout.layout_instruction_item, 318);
    layoutIdToIndex.put(R.layout.layout_ivr_actions, 319);
    layoutIdToIndex.put(R.layout.layout_ivr_log_item, 320);
    layoutIdToIndex.put(R.layout.layout_kpi_item, 321);
    layoutIdToIndex.put(R.layout.layout_loan_parent_profile, 322);
    layoutIdToIndex.put(R.layout.layout_loan_user_profile, 323);
    layoutIdToIndex.put(R.layout.layout_login_via_phone, 324);
    layoutIdToIndex.put(R.layout.layout_multi_select_user, 325);
    layoutIdToIndex.put(R.layout.layout_navigation_drawer, 326);
    layoutIdToIndex.put(R.layout.layout_non_financial_item, 327);
    layoutIdToIndex.put(R.layout.layout_opportunity_entry, 328);
    layoutIdToIndex.put(R.layout.layout_opportunity_header, 329);
    layoutIdToIndex.put(R.layout.layout_option_sheet_generic, 330);
    layoutIdToIndex.put(R.layout.layout_order_completed_entry, 331);
    layoutIdToIndex.put(R.layout.layout_order_header, 332);
    layoutIdToIndex.put(R.layout.layout_order_history_details, 333);
    layoutIdToIndex.put(R.layout.layout_order_history_item, 334);
    layoutIdToIndex.put(R.layout.layout_order_history_list, 335);
    layoutIdToIndex.put(R.layout.layout_order_item, 336);
    layoutIdToIndex.put(R.layout.layout_order_message, 337);
    layoutIdToIndex.put(R.layout.layout_order_pending_entry, 338);
    layoutIdToIndex.put(R.layout.layout_order_shop_info, 339);
    layoutIdToIndex.put(R.layout.layout_payment_amount, 340);
    layoutIdToIndex.put(R.layout.layout_payment_confirmation, 341);
    layoutIdToIndex.put(R.layout.layout_payment_date, 342);
    layoutIdToIndex.put(R.layout.layout_payment_dropdown, 343);
    layoutIdToIndex.put(R.layout.layout_payment_field, 344);
    layoutIdToIndex.put(R.layout.layout_payment_gateway_disclaimer, 345);
    layoutIdToIndex.put(R.layout.layout_payment_gateway_entry, 346);
    layoutIdToIndex.put(R.layout.layout_payment_header_item, 347);
    layoutIdToIndex.put(R.layout.layout_payment_history, 348);
    layoutIdToIndex.put(R.layout.layout_payment_history_item, 349);
    // Index 350 closes group 6, since (350 - 1) / 50 = 6. The next index, 351, opens group 7,
    // which createLayoutBinding351To400 handles.
    layoutIdToIndex.put(R.layout.layout_payment_multiple_text, 350);
    layoutIdToIndex.put(R.layout.layout_payment_proof_entry, 351);
    layoutIdToIndex.put(R.layout.layout_payment_single_text, 352);
    layoutIdToIndex.put(R.layout.layout_payment_upload_file, 353);
    // The name layout_payment_uploded_item is kept as spelt. Its tag literal in case 354, its
    // class LayoutPaymentUplodedItemBindingImpl and its InnerLayoutIdLookup key all use the same
    // spelling. All of them would have to change at once if the resource were renamed.
    layoutIdToIndex.put(R.layout.layout_payment_uploded_item, 354);
    layoutIdToIndex.put(R.layout.layout_pending_order, 355);
    layoutIdToIndex.put(R.layout.layout_placement_bank_entry, 356);
    layoutIdToIndex.put(R.layout.layout_placement_registration_mode, 357);
    layoutIdToIndex.put(R.layout.layout_profile_card_item, 358);
    layoutIdToIndex.put(R.layout.layout_progress_dialog, 359);
    layoutIdToIndex.put(R.layout.layout_qr_dialog, 360);
    layoutIdToIndex.put(R.layout.layout_question_header, 361);
    layoutIdToIndex.put(R.layout.layout_question_paragraph, 362);
    layoutIdToIndex.put(R.layout.layout_question_poll, 363);
    layoutIdToIndex.put(R.layout.layout_question_template, 364);
    layoutIdToIndex.put(R.layout.layout_quiz_attachment_view, 365);
    layoutIdToIndex.put(R.layout.layout_quiz_error, 366);
    layoutIdToIndex.put(R.layout.layout_quiz_header_item, 367);
    layoutIdToIndex.put(R.layout.layout_quiz_item, 368);
    layoutIdToIndex.put(R.layout.layout_quiz_status, 369);
    layoutIdToIndex.put(R.layout.layout_quiz_summary, 370);
    layoutIdToIndex.put(R.layout.layout_quiz_weblink_view, 371);
    layoutIdToIndex.put(R.layout.layout_ready_order, 372);
    layoutIdToIndex.put(R.layout.layout_reason_entry, 373);
    layoutIdToIndex.put(R.layout.layout_recycler_component_checkbox, 374);
    layoutIdToIndex.put(R.layout.layout_recycler_component_data, 375);
    layoutIdToIndex.put(R.layout.layout_recycler_component_media, 376);
    layoutIdToIndex.put(R.layout.layout_recycler_component_toggle, 377);
    layoutIdToIndex.put(R.layout.layout_recycler_component_view, 378);
    layoutIdToIndex.put(R.layout.layout_recycler_discussion_comment, 379);
    layoutIdToIndex.put(R.layout.layout_recycler_discussion_header, 380);
    layoutIdToIndex.put(R.layout.layout_recycler_discussion_parent_comment, 381);
    layoutIdToIndex.put(R.layout.layout_recycler_discussion_reply, 382);
    // Index 383 falls in group (383 - 1) / 50 = 7 and uses a layout-v21 tag. Only that prefixed
    // string passes case 383 in createLayoutBinding351To400.
    layoutIdToIndex.put(R.layout.layout_recycler_element_checkbox, 383);
    layoutIdToIndex.put(R.layout.layout_recycler_element_dropdown, 384);
    layoutIdToIndex.put(R.layout.layout_recycler_element_radio_button, 385);
    layoutIdToIndex.put(R.layout.layout_recycler_exam_fill_up, 386);
    layoutIdToIndex.put(R.layout.layout_recycler_exam_fill_up_result, 387);
    layoutIdToIndex.put(R.layout.layout_recycler_exam_mtf, 388);
    layoutIdToIndex.put(R.layout.layout_recycler_exam_option, 389);
    layoutIdToIndex.put(R.layout.layout_recycler_exam_paragraph, 390);
    layoutIdToIndex.put(R.layout.layout_recycler_exam_question, 391);
    layoutIdToIndex.put(R.layout.layout_recycler_mtf_option, 392);
    layoutIdToIndex.put(R.layout.layout_recycler_mtf_question, 393);
    layoutIdToIndex.put(R.layout.layout_recycler_mtf_result, 394);
    layoutIdToIndex.put(R.layout.layout_recycler_option_answer_sync, 395);
    layoutIdToIndex.put(R.layout.layout_recycler_option_attachment, 396);
    layoutIdToIndex.put(R.layout.layout_recycler_option_attachment_header, 397);
    layoutIdToIndex.put(R.layout.layout_recycler_option_header, 398);
    layoutIdToIndex.put(R.layout.layout_recycler_option_image, 399);
    // Index 400 ends group 7; 401 on the next line opens group 8, which createBindingForLayoutId
    // handles. Every group from 0 to 8 holds exactly 50 indexes.
    layoutIdToIndex.put(R.layout.layout_recycler_option_paragraph, 400);
    layoutIdToIndex.put(R.layout.layout_recycler_question, 401);
    layoutIdToIndex.put(R.layout.layout_recycler_question_image, 402);
    layoutIdToIndex.put(R.layout.layout_recycler_quiz_attachment, 403);
    layoutIdToIndex.put(R.layout.layout_recycler_quiz_numerical, 404);
    layoutIdToIndex.put(R.layout.layout_recycler_quiz_option, 405);
    layoutIdToIndex.put(R.layout.layout_recycler_quiz_question, 406);
    layoutIdToIndex.put(R.layout.layout_recycler_result_numerical, 407);
    layoutIdToIndex.put(R.layout.layout_recycler_result_option, 408);
    layoutIdToIndex.put(R.layout.layout_recycler_result_paragraph, 409);
    layoutIdToIndex.put(R.layout.layout_recycler_result_question, 410);
    layoutIdToIndex.put(R.layout.layout_recycler_upload_comment, 411);
    layoutIdToIndex.put(R.layout.layout_registration_reason, 412);
    layoutIdToIndex.put(R.layout.layout_registration_user_info, 413);
    layoutIdToIndex.put(R.layout.layout_reopen_confirmation, 414);
    layoutIdToIndex.put(R.layout.layout_request_status, 415);
    layoutIdToIndex.put(R.layout.layout_row_entry, 416);
    layoutIdToIndex.put(R.layout.layout_row_header, 417);
    layoutIdToIndex.put(R.layout.layout_search_dish, 418);
    layoutIdToIndex.put(R.layout.layout_search_shop, 419);
    layoutIdToIndex.put(R.layout.layout_search_user_item, 420);
    layoutIdToIndex.put(R.layout.layout_selected_user_item, 421);
    layoutIdToIndex.put(R.layout.layout_selected_user_preview_item, 422);
    layoutIdToIndex.put(R.layout.layout_service_category_card, 423);
    layoutIdToIndex.put(R.layout.layout_service_category_listing, 424);
    layoutIdToIndex.put(R.layout.layout_session_in_class, 425);
    layoutIdToIndex.put(R.layout.layout_session_item, 426);
    layoutIdToIndex.put(R.layout.layout_session_live_online, 427);
    layoutIdToIndex.put(R.layout.layout_session_pre_recorded, 428);
    layoutIdToIndex.put(R.layout.layout_session_resource_entry, 429);
    layoutIdToIndex.put(R.layout.layout_session_video_cluster, 430);
    layoutIdToIndex.put(R.layout.layout_session_weblink_entry, 431);
    // Index 432 falls in group (432 - 1) / 50 = 8 and uses a layout-v21 tag, which its case and
    // its tag-map key share.
    layoutIdToIndex.put(R.layout.layout_sheet_additional_options, 432);
    layoutIdToIndex.put(R.layout.layout_sheet_generic, 433);
    layoutIdToIndex.put(R.layout.layout_shop_header, 434);
    layoutIdToIndex.put(R.layout.layout_simple_list_item, 435);
    layoutIdToIndex.put(R.layout.layout_single_filter_item, 436);
    layoutIdToIndex.put(R.layout.layout_single_selection_item, 437);
    layoutIdToIndex.put(R.layout.layout_slot_list_item, 438);
    layoutIdToIndex.put(R.layout.layout_student_card, 439);
    layoutIdToIndex.put(R.layout.layout_submission_status, 440);
    layoutIdToIndex.put(R.layout.layout_tab_admin_category, 441);
    layoutIdToIndex.put(R.layout.layout_tab_each_category, 442);
    layoutIdToIndex.put(R.layout.layout_tab_step, 443);
    layoutIdToIndex.put(R.layout.layout_template_own_message, 444);
    layoutIdToIndex.put(R.layout.layout_template_received_message, 445);
    layoutIdToIndex.put(R.layout.layout_test_result, 446);
    layoutIdToIndex.put(R.layout.layout_tlo_entry, 447);
    layoutIdToIndex.put(R.layout.layout_update_escalated, 448);
    layoutIdToIndex.put(R.layout.layout_update_reassigned, 449);
    // Index 450 ends group 8. The next index, 451, opens group 9, the last group, and is itself a
    // layout-v21 tag. Group 9 is the only one that holds fewer than 50 entries.
    layoutIdToIndex.put(R.layout.layout_update_reopened, 450);
    layoutIdToIndex.put(R.layout.layout_upload_attachment, 451);
    layoutIdToIndex.put(R.layout.layout_user_cart, 452);
    layoutIdToIndex.put(R.layout.layout_user_due_item, 453);
    layoutIdToIndex.put(R.layout.layout_user_item, 454);
    layoutIdToIndex.put(R.layout.layout_user_list_item, 455);
    layoutIdToIndex.put(R.layout.layout_user_selection, 456);
    layoutIdToIndex.put(R.layout.layout_vendor_card, 457);
    layoutIdToIndex.put(R.layout.layout_vendor_header, 458);
    layoutIdToIndex.put(R.layout.layout_vendor_item_listing, 459);
    layoutIdToIndex.put(R.layout.layout_vendor_listing, 460);
    layoutIdToIndex.put(R.layout.layout_vendor_shop_item, 461);
    layoutIdToIndex.put(R.layout.layout_vendor_type_entry, 462);
    layoutIdToIndex.put(R.layout.layout_vendor_types, 463);
    layoutIdToIndex.put(R.layout.layout_video_player, 464);
    layoutIdToIndex.put(R.layout.layout_video_preview, 465);
    // Indexes 466 and 467 are the last of the alphabetical run. Both use plain "layout/" tags, and
    // buildLayoutBinding builds them, since (466 - 1) / 50 = 9.
    layoutIdToIndex.put(R.layout.session_list_item, 466);
    layoutIdToIndex.put(R.layout.user_list_item, 467);
    // Three layouts added after the alphabetical table take the next indexes. 470 is both the
    // highest index and the entry count. That holds only because the sequence has no gaps and
    // starts at 1. A quick check after editing is that the last value, the number of put calls,
    // and the capacity passed at construction are all the same number.
    layoutIdToIndex.put(R.layout.activity_leave_console, 468);
    // Index 469 belongs to activity_leave_request_details, but case 469 builds
    // LeaveRequestDetailsBindingImpl, whose name does not start with Activity. The class is chosen
    // by the case, never derived from the layout name, so the mapping works as long as the case
    // label and this index agree.
    layoutIdToIndex.put(R.layout.activity_leave_request_details, 469);
    // Index 470 is the highest. (470 - 1) / 50 = 9 sends it to buildLayoutBinding, where case 470
    // builds EPortfolioBindingImpl for the tag "layout/activity_eportfolio_0". A 471st layout
    // would still fall in group 9 and would need its case added there. Layout 501 would produce
    // group 10, which getDataBinder's switch does not handle.
    layoutIdToIndex.put(R.layout.activity_eportfolio, 470);
  }

  /**
   * Each layout id is turned into its binding class through a switch on integer ids. Every id from 1
   * to 50 pairs with exactly one layout, and the binding is chosen by checking the view's root tag
   * against that layout's expected string. An id and its tag string have to change together: if a
   * renumbered id or renamed layout leaves them out of step, inflation throws
   * IllegalArgumentException instead of binding.
   */
  // Maps layout ids 1 to 50 and their root tag to the matching generated binding; returns null for other ids.
  private final ViewDataBinding getBindingForLayoutsUpTo50(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // The switch value is the dense index that getDataBinder takes from layoutIdToIndex, even
    // though the parameter is called layoutId. An R.layout resource id passed straight in would
    // reach a case only if it happened to lie in 1..50. Each case either returns a new binding or
    // throws, so control never falls from one case into the next.
    switch(layoutId) {
      // The braces give each case its own block. Case 1 is reached for abstract_activity, the
      // first put in layoutIdToIndex, and for no other layout.
      case 1: {
        // The literal is the receiver of equals, so a null or non-String tag fails the test
        // instead of throwing NullPointerException. getDataBinder has already rejected a null tag
        // before calling here, but this form keeps each check independent of that earlier test.
        if ("layout/abstract_activity_0".equals(tag)) {
          // A fresh binding object is constructed on every call. Nothing in this class caches or
          // reuses bindings, so two calls for the same view produce two separate instances. Any
          // lifetime management belongs to the caller.
          return new AbstractActivityBindingImpl(component, view);
        }
        // Reached when the index is known but the tag belongs to another layout or folder. String
        // concatenation prints the tag through String.valueOf, so the message shows whatever
        // object the view carries. This IllegalArgumentException is separate from the
        // RuntimeException that getDataBinder throws when no tag is present.
        throw new IllegalArgumentException("The tag for abstract_activity is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_asset_0".equals(tag)) {
          return new ActivityAddAssetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_asset is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_add_product_0".equals(tag)) {
          return new ActivityAddProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_admin_shop_selection_0".equals(tag)) {
          return new ActivityAdminShopSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_shop_selection is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_allot_asset_0".equals(tag)) {
          return new ActivityAllotAssetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_allot_asset is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_ask_more_questions_0".equals(tag)) {
          return new ActivityAskMoreQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_more_questions is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_ask_question_0".equals(tag)) {
          return new ActivityAskQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_question is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_asset_categories_0".equals(tag)) {
          return new ActivityAssetCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asset_categories is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_asset_details_0".equals(tag)) {
          return new ActivityAssetDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asset_details is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_asset_media_preview_0".equals(tag)) {
          return new ActivityAssetMediaPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asset_media_preview is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_asset_search_0".equals(tag)) {
          return new ActivityAssetSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asset_search is invalid. Received: " + tag);
      }
      case 12: {
        // Only the "layout-v21/" tag is accepted for index 12. The plain-folder string is not
        // tested here, so a view carrying it falls through to the throw below.
        if ("layout-v21/activity_chc_calendar_0".equals(tag)) {
          return new ActivityChcCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chc_calendar is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_chc_date_picker_0".equals(tag)) {
          return new ActivityChcDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chc_date_picker is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_chcqrcode_0".equals(tag)) {
          return new ActivityChcqrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chcqrcode is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_class_group_details_0".equals(tag)) {
          return new ActivityClassGroupDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_group_details is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_classroom_resources_0".equals(tag)) {
          return new ActivityClassroomResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classroom_resources is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_clubs_and_chapters_0".equals(tag)) {
          return new ActivityClubsAndChaptersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clubs_and_chapters is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_compose_payment_proof_0".equals(tag)) {
          return new ActivityComposePaymentProofBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compose_payment_proof is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_compose_service_request_0".equals(tag)) {
          return new ActivityComposeServiceRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compose_service_request is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_cost_center_items_0".equals(tag)) {
          return new ActivityCostCenterItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cost_center_items is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_cost_item_confirmation_0".equals(tag)) {
          return new ActivityCostItemConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cost_item_confirmation is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_course_redirection_0".equals(tag)) {
          return new ActivityCourseRedirectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_redirection is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_course_result_0".equals(tag)) {
          return new ActivityCourseResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_result is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_course_work_0".equals(tag)) {
          return new ActivityCourseWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_work is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_create_discussion_0".equals(tag)) {
          return new ActivityCreateDiscussionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_discussion is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_create_notice_0".equals(tag)) {
          return new ActivityCreateNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_notice is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_create_session_0".equals(tag)) {
          return new ActivityCreateSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_session is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_discussion_details_0".equals(tag)) {
          return new ActivityDiscussionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discussion_details is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_drive_home_0".equals(tag)) {
          return new ActivityDriveHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drive_home is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_drive_media_preview_0".equals(tag)) {
          return new ActivityDriveMediaPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drive_media_preview is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_event_management_0".equals(tag)) {
          return new ActivityEventManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_management is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_event_management_console_options_0".equals(tag)) {
          return new ActivityEventManagementConsoleOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_management_console_options is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_exam_enrolment_0".equals(tag)) {
          return new ActivityExamEnrolmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_enrolment is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_exam_listing_0".equals(tag)) {
          return new ActivityExamListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_listing is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_exam_summary_0".equals(tag)) {
          return new ActivityExamSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_summary is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_external_gateway_details_0".equals(tag)) {
          return new ActivityExternalGatewayDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_gateway_details is invalid. Received: " + tag);
      }
      // Case 37 is the only case in this method that accepts several tags. It tries the xlarge,
      // large and plain folder tags in turn and builds a different class for each. Each test is an
      // exact equals and the three strings differ, so at most one can match. The order of the
      // tests therefore cannot change which class is built.
      case 37: {
        // A tag from the layout-xlarge folder selects ActivityFacultyAttendanceBindingXlargeImpl.
        // The class is decided by the view's tag, not by the index, because all three folders
        // share R.layout.activity_faculty_attendance and therefore index 37.
        if ("layout-xlarge/activity_faculty_attendance_0".equals(tag)) {
          return new ActivityFacultyAttendanceBindingXlargeImpl(component, view);
        }
        // The layout-large tag selects the Large class. A view tagged for xlarge never reaches
        // this test, because the branch above has already returned.
        if ("layout-large/activity_faculty_attendance_0".equals(tag)) {
          return new ActivityFacultyAttendanceBindingLargeImpl(component, view);
        }
        // The plain "layout/" tag builds ActivityFacultyAttendanceBindingImpl. It is simply the
        // third exact test; there is no fallback logic, so an unlisted folder does not end up
        // here.
        if ("layout/activity_faculty_attendance_0".equals(tag)) {
          return new ActivityFacultyAttendanceBindingImpl(component, view);
        }
        // Thrown only when the tag matches none of the three folders. For example, a
        // "layout-land/activity_faculty_attendance_0" tag is not tested here and would be
        // rejected.
        throw new IllegalArgumentException("The tag for activity_faculty_attendance is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_feedback_course_details_0".equals(tag)) {
          return new ActivityFeedbackCourseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_course_details is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_feedback_courses_0".equals(tag)) {
          return new ActivityFeedbackCoursesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_courses is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_feedback_sessions_0".equals(tag)) {
          return new ActivityFeedbackSessionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_sessions is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_gate_pass_0".equals(tag)) {
          return new ActivityGatePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gate_pass is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_gateway_selection_0".equals(tag)) {
          return new ActivityGatewaySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_selection is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_google_sign_in_0".equals(tag)) {
          return new ActivityGoogleSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_google_sign_in is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_group_assignment_details_0".equals(tag)) {
          return new ActivityGroupAssignmentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_assignment_details is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_group_details_0".equals(tag)) {
          return new ActivityGroupDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_details is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_group_submissions_list_0".equals(tag)) {
          return new ActivityGroupSubmissionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_submissions_list is invalid. Received: " + tag);
      }
      // Index 47, activity_home, follows the one-tag pattern. Its InnerLayoutIdLookup key is the
      // same literal, so getLayoutId and this case agree on the view.
      case 47: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_hostel_attendance_0".equals(tag)) {
          return new ActivityHostelAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hostel_attendance is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_image_crop_0".equals(tag)) {
          return new ActivityImageCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
      }
      // Case 50 is the highest index this method receives from getDataBinder. Index 51 goes to
      // createBindingForLayout instead.
      case 50: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ActivityImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only indexes for which (index - 1) / 50 is 0, which for a positive index
    // means 1 to 50, and each of those has a case that returns or throws. So this null is not
    // reached through getDataBinder. It only answers a direct call with an index outside the
    // range.
    return null;
  }

  /**
   * Maps layout ids in the range 51 to 100 to their binding classes. Each id accepts exactly one
   * root tag, and the case numbers must stay in step with the ids callers pass in.
   */
  // Picks and builds the data binding for a given layout id, returning null when none matches.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent _bindingComponent,
      View _root, int _layoutId, Object tag) {
    // Same contract as the first range method, for the second group. The input is the dense index
    // 51..100; any other value makes the switch fall through to the null at the end.
    switch(_layoutId) {
      // First case of group 1. getDataBinder arrives here for index 51, because (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/activity_marketplace_live_console_0".equals(tag)) {
          return new ActivityMarketplaceLiveConsoleBindingImpl(_bindingComponent, _root);
        }
        // The message names the layout by its resource name, not by its index. To find the index
        // while tracing a failure, look the name up in layoutIdToIndex.
        throw new IllegalArgumentException("The tag for activity_marketplace_live_console is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_marketplace_order_details_0".equals(tag)) {
          return new ActivityMarketplaceOrderDetailsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_order_details is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_marketplace_qr_result_0".equals(tag)) {
          return new ActivityMarketplaceQrResultBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_qr_result is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_marketplace_student_history_0".equals(tag)) {
          return new ActivityMarketplaceStudentHistoryBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_student_history is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_marketplace_student_home_0".equals(tag)) {
          return new ActivityMarketplaceStudentHomeBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_student_home is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_marketplace_student_search_0".equals(tag)) {
          return new ActivityMarketplaceStudentSearchBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_student_search is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_offline_payment_proof_0".equals(tag)) {
          return new ActivityOfflinePaymentProofBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_offline_payment_proof is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_online_exam_0".equals(tag)) {
          return new ActivityOnlineExamBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_online_exam is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_opportunity_list_0".equals(tag)) {
          return new ActivityOpportunityListBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_opportunity_list is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_pay_in_instalments_0".equals(tag)) {
          return new ActivityPayInInstalmentsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_pay_in_instalments is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_pay_other_amount_0".equals(tag)) {
          return new ActivityPayOtherAmountBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_pay_other_amount is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_payment_gateway_0".equals(tag)) {
          return new ActivityPaymentGatewayBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_payment_gateway is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_payment_history_0".equals(tag)) {
          return new ActivityPaymentHistoryBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_payment_order_confirmation_0".equals(tag)) {
          return new ActivityPaymentOrderConfirmationBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_payment_order_confirmation is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_payments_0".equals(tag)) {
          return new ActivityPaymentsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_payments is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_placements_0".equals(tag)) {
          return new ActivityPlacementsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_placements is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_product_asset_list_0".equals(tag)) {
          return new ActivityProductAssetListBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_product_asset_list is invalid. Received: " + tag);
      }
      case  68: {
        // Index 68 accepts only the "layout-v21/" tag and has a single binding class, unlike case
        // 37. A variant of this layout in another folder would need its own branch here and its
        // own key in the tag map.
        if ("layout-v21/activity_quiz_attempt_v2_0".equals(tag)) {
          return new ActivityQuizAttemptV2BindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_attempt_v2 is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_quiz_listing_0".equals(tag)) {
          return new ActivityQuizListingBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_listing is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_register_placement_cycle_0".equals(tag)) {
          return new ActivityRegisterPlacementCycleBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_register_placement_cycle is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_return_asset_0".equals(tag)) {
          return new ActivityReturnAssetBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_return_asset is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_search_user_0".equals(tag)) {
          return new ActivitySearchUserBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_search_user_multi_select_0".equals(tag)) {
          return new ActivitySearchUserMultiSelectBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_search_user_multi_select is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_shopping_cart_0".equals(tag)) {
          return new ActivityShoppingCartBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_single_selection_0".equals(tag)) {
          return new ActivitySingleSelectionBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_single_selection is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_staff_attendance_0".equals(tag)) {
          return new ActivityStaffAttendanceBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_staff_attendance is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_staff_attendance_face_scan_0".equals(tag)) {
          return new ActivityStaffAttendanceFaceScanBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_staff_attendance_face_scan is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_staff_attendance_scanner_0".equals(tag)) {
          return new ActivityStaffAttendanceScannerBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_staff_attendance_scanner is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_student_form_0".equals(tag)) {
          return new ActivityStudentFormBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_student_form is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_student_grade_sheet_0".equals(tag)) {
          return new ActivityStudentGradeSheetBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_student_grade_sheet is invalid. Received: " + tag);
      }
      case  81: {
        // Index 81 likewise checks one layout-v21 tag and nothing else. A plain-folder copy of
        // this layout would be rejected here.
        if ("layout-v21/activity_student_quiz_result_0".equals(tag)) {
          return new ActivityStudentQuizResultBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_student_quiz_result is invalid. Received: " + tag);
      }
      case  82: {
        // The tag keeps the underscored name activity_t_l_o_selection, while the class is
        // ActivityTLOSelectionBindingImpl. This case is the only place the two are joined.
        if ("layout/activity_t_l_o_selection_0".equals(tag)) {
          return new ActivityTLOSelectionBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_t_l_o_selection is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_timed_quiz_attempt_0".equals(tag)) {
          return new ActivityTimedQuizAttemptBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_timed_quiz_attempt is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_timed_quiz_detail_0".equals(tag)) {
          return new ActivityTimedQuizDetailBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_timed_quiz_detail is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_user_due_0".equals(tag)) {
          return new ActivityUserDueBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_user_due is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_user_verification_0".equals(tag)) {
          return new ActivityUserVerificationBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_user_verification is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_vendor_category_0".equals(tag)) {
          return new ActivityVendorCategoryBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_vendor_category is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/activity_vendor_listing_0".equals(tag)) {
          return new ActivityVendorListingBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_vendor_listing is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/activity_venue_booking_administration_0".equals(tag)) {
          return new ActivityVenueBookingAdministrationBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_venue_booking_administration is invalid. Received: " + tag);
      }
      // Index 90 is the first non-activity layout in this group. It is handled identically, since
      // the range methods sort layouts by number only, not by kind.
      case  90: {
        if ("layout/classroom_item_resource_0".equals(tag)) {
          return new ClassroomItemResourceBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for classroom_item_resource is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/classroom_tab_resource_0".equals(tag)) {
          return new ClassroomTabResourceBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for classroom_tab_resource is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/collpoll_webview_dialog_0".equals(tag)) {
          return new CollpollWebviewDialogBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for collpoll_webview_dialog is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/discussion_list_item_0".equals(tag)) {
          return new DiscussionListItemBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for discussion_list_item is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_asset_details_0".equals(tag)) {
          return new FragmentAssetDetailsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_details is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_asset_home_0".equals(tag)) {
          return new FragmentAssetHomeBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_home is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_asset_media_preview_0".equals(tag)) {
          return new FragmentAssetMediaPreviewBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_media_preview is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_asset_single_list_0".equals(tag)) {
          return new FragmentAssetSingleListBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_single_list is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_bottom_sheet_add_uom_0".equals(tag)) {
          return new FragmentBottomSheetAddUomBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_add_uom is invalid. Received: " + tag);
      }
      case  99: {
        // Index 99 is a layout-v21 tag and the second-to-last case of this group.
        if ("layout-v21/fragment_bottom_sheet_feedback_0".equals(tag)) {
          return new FragmentBottomSheetFeedbackBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_feedback is invalid. Received: " + tag);
      }
      // Case 100 is the last index of group 1, because (100 - 1) / 50 = 1.
      case  100: {
        if ("layout/fragment_bottom_sheet_ivr_0".equals(tag)) {
          return new FragmentBottomSheetIvrBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_ivr is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which sends only 51 to 100 here, and each of those has a
    // case that returns or throws. It only answers a direct call with another index.
    return null;
  }

  /**
   * Maps a layout id and the root view's tag to one concrete binding class. Each id accepts exactly
   * one tag string, so a case, its tag literal and the binding it constructs must be changed
   * together.
   */
  // Creates the binding for layout ids 101..150 after checking the view's layout tag.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
     // Third range method, for indexes 101 to 150, with the same return-or-throw shape in every
     // case. getDataBinder calls it when (index - 1) / 50 = 2.
     switch (layoutId) {
        // Entry point of group 2 is index 101, since (101 - 1) / 50 = 2.
        case  101: {
          if ("layout/fragment_bottom_sheet_prompt_0".equals(tag)) {
            return new FragmentBottomSheetPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_prompt is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/fragment_bottom_sheet_rating_0".equals(tag)) {
            return new FragmentBottomSheetRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_rating is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/fragment_bottom_sheet_reopen_0".equals(tag)) {
            return new FragmentBottomSheetReopenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_reopen is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/fragment_bottom_sheet_single_action_0".equals(tag)) {
            return new FragmentBottomSheetSingleActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_single_action is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/fragment_bottom_sheet_slots_0".equals(tag)) {
            return new FragmentBottomSheetSlotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_slots is invalid. Received: " + tag);
        }
        case  106: {
          // Index 106 expects a layout-v21 tag. A view inflated from a plain-folder copy would
          // fail here with the invalid-tag message.
          if ("layout-v21/fragment_bottom_sheet_updates_0".equals(tag)) {
            return new FragmentBottomSheetUpdatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_updates is invalid. Received: " + tag);
        }
        case  107: {
          // Index 107, fragment_cancel_session, also requires the layout-v21 tag. Its
          // InnerLayoutIdLookup key has the same prefix.
          if ("layout-v21/fragment_cancel_session_0".equals(tag)) {
            return new FragmentCancelSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_session is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/fragment_chc_single_list_0".equals(tag)) {
            return new FragmentChcSingleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chc_single_list is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/fragment_chccancelled_requests_0".equals(tag)) {
            return new FragmentChccancelledRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chccancelled_requests is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/fragment_classroom_students_list_0".equals(tag)) {
            return new FragmentClassroomStudentsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_students_list is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/fragment_conversation_history_0".equals(tag)) {
            return new FragmentConversationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_history is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/fragment_cost_center_item_details_0".equals(tag)) {
            return new FragmentCostCenterItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cost_center_item_details is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/fragment_cost_center_items_0".equals(tag)) {
            return new FragmentCostCenterItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cost_center_items is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/fragment_country_list_0".equals(tag)) {
            return new FragmentCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_create_session_0".equals(tag)) {
            return new FragmentCreateSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_session is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/fragment_discussion_forum_0".equals(tag)) {
            return new FragmentDiscussionForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discussion_forum is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/fragment_drive_options_0".equals(tag)) {
            return new FragmentDriveOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drive_options is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/fragment_dynamic_option_0".equals(tag)) {
            return new FragmentDynamicOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_option is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/fragment_element_options_0".equals(tag)) {
            return new FragmentElementOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_element_options is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/fragment_event_management_console_0".equals(tag)) {
            return new FragmentEventManagementConsoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_console is invalid. Received: " + tag);
        }
        case  121: {
          // Index 121. The literal is compared whole, so the tag of
          // fragment_event_management_console (index 120), which shares the opening of this name,
          // cannot satisfy this case.
          if ("layout/fragment_event_management_create_direct_messaging_group_0".equals(tag)) {
            return new FragmentEventManagementCreateDirectMessagingGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_create_direct_messaging_group is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/fragment_event_management_organisers_0".equals(tag)) {
            return new FragmentEventManagementOrganisersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_organisers is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/fragment_event_management_participants_0".equals(tag)) {
            return new FragmentEventManagementParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_participants is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/fragment_event_management_payment_details_0".equals(tag)) {
            return new FragmentEventManagementPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_payment_details is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/fragment_exam_instructions_0".equals(tag)) {
            return new FragmentExamInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_instructions is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/fragment_exam_listing_0".equals(tag)) {
            return new FragmentExamListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_listing is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/fragment_fee_dynamic_component_0".equals(tag)) {
            return new FragmentFeeDynamicComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fee_dynamic_component is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/fragment_feedback_template_question_0".equals(tag)) {
            return new FragmentFeedbackTemplateQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_template_question is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/fragment_file_picker_0".equals(tag)) {
            return new FragmentFilePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_picker is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/fragment_filter_options_0".equals(tag)) {
            return new FragmentFilterOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_options is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/fragment_gateway_listing_0".equals(tag)) {
            return new FragmentGatewayListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gateway_listing is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/fragment_generic_bottom_sheet_0".equals(tag)) {
            return new FragmentGenericBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_bottom_sheet is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/fragment_grade_details_0".equals(tag)) {
            return new FragmentGradeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grade_details is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/fragment_hostel_option_0".equals(tag)) {
            return new FragmentHostelOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hostel_option is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/fragment_initial_poll_options_0".equals(tag)) {
            return new FragmentInitialPollOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_poll_options is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/fragment_loan_confirmation_0".equals(tag)) {
            return new FragmentLoanConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan_confirmation is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/fragment_multi_factor_authentication_0".equals(tag)) {
            return new FragmentMultiFactorAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_factor_authentication is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/fragment_opportunity_apply_0".equals(tag)) {
            return new FragmentOpportunityApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opportunity_apply is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/fragment_opportunity_detail_0".equals(tag)) {
            return new FragmentOpportunityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opportunity_detail is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/fragment_order_confirmation_0".equals(tag)) {
            return new FragmentOrderConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirmation is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/fragment_partial_payment_0".equals(tag)) {
            return new FragmentPartialPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partial_payment is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/fragment_pending_due_item_0".equals(tag)) {
            return new FragmentPendingDueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_due_item is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/fragment_pending_dues_0".equals(tag)) {
            return new FragmentPendingDuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_dues is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/fragment_profile_card_0".equals(tag)) {
            return new FragmentProfileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_card is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/fragment_quiz_listing_0".equals(tag)) {
            return new FragmentQuizListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_listing is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/fragment_quiz_mtf_attempt_0".equals(tag)) {
            return new FragmentQuizMtfAttemptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_mtf_attempt is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/fragment_quiz_result_0".equals(tag)) {
            return new FragmentQuizResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_result is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/fragment_session_list_0".equals(tag)) {
            return new FragmentSessionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_list is invalid. Received: " + tag);
        }
        // Case 150 closes group 2. Index 151 goes to createLayoutBinding, because (151 - 1) / 50 =
        // 3.
        case  150: {
          if ("layout/fragment_session_single_list_0".equals(tag)) {
            return new FragmentSessionSingleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_single_list is invalid. Received: " + tag);
        }
    }
    // Reached only by a direct call with an index outside 101 to 150; getDataBinder never sends
    // one here.
    return null;
  }

  /**
   * Each case pairs one index, one expected tag string and one binding class. The tag's trailing
   * "_0" and its folder prefix must match exactly, because the comparison is exact and
   * case-sensitive. A tag such as "layout/fragment_share_post_1" fails, and so does one with a
   * different folder prefix.
   */
  // Creates the binding for the layouts indexed 151 to 200, checking the view's tag first.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutResId,
      Object tag) {
    // Cases in this method have no braces. Each one still ends with return or throw, so nothing
    // falls through. A new case added without its throw would run straight into the next label's
    // tag test.
    switch(layoutResId) {
      // Index 151 is the first of group 3, reached when (151 - 1) / 50 = 3.
      case 151:
        if ("layout/fragment_share_post_0".equals(tag)) {
          return new FragmentSharePostBindingImpl(component, view);
        }
        // This throw is what ends case 151. Without it, control would run on into the code for
        // label 152 and compare the tag against the fragment_simple_list string.
        throw new IllegalArgumentException("The tag for fragment_share_post is invalid. Received: " + tag);
      // Label 152 and those after it follow the same shape: tag test, construct, or throw. The
      // shape is what keeps the switch free of fall-through.
      case 152:
        if ("layout/fragment_simple_list_0".equals(tag)) {
          return new FragmentSimpleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_list is invalid. Received: " + tag);
      case 153:
        if ("layout/fragment_single_list_0".equals(tag)) {
          return new FragmentSingleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_list is invalid. Received: " + tag);
      case 154:
        if ("layout/fragment_single_message_0".equals(tag)) {
          return new FragmentSingleMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_message is invalid. Received: " + tag);
      case 155:
        if ("layout/fragment_staff_attendance_confirmation_0".equals(tag)) {
          return new FragmentStaffAttendanceConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staff_attendance_confirmation is invalid. Received: " + tag);
      case 156:
        if ("layout/fragment_staff_attendance_face_0".equals(tag)) {
          return new FragmentStaffAttendanceFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staff_attendance_face is invalid. Received: " + tag);
      case 157:
        if ("layout/fragment_staff_attendance_qr_0".equals(tag)) {
          return new FragmentStaffAttendanceQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staff_attendance_qr is invalid. Received: " + tag);
      case 158:
        if ("layout/fragment_student_selection_dialog_0".equals(tag)) {
          return new FragmentStudentSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_selection_dialog is invalid. Received: " + tag);
      case 159:
        if ("layout/fragment_tab_bank_0".equals(tag)) {
          return new FragmentTabBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_bank is invalid. Received: " + tag);
      case 160:
        if ("layout/fragment_tab_my_opportunity_0".equals(tag)) {
          return new FragmentTabMyOpportunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_my_opportunity is invalid. Received: " + tag);
      case 161:
        if ("layout/fragment_tab_opportunity_0".equals(tag)) {
          return new FragmentTabOpportunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_opportunity is invalid. Received: " + tag);
      case 162:
        if ("layout/fragment_template_poll_options_0".equals(tag)) {
          return new FragmentTemplatePollOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_poll_options is invalid. Received: " + tag);
      case 163:
        if ("layout/fragment_timed_question_0".equals(tag)) {
          return new FragmentTimedQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timed_question is invalid. Received: " + tag);
      case 164:
        if ("layout/fragment_transport_option_0".equals(tag)) {
          return new FragmentTransportOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transport_option is invalid. Received: " + tag);
      case 165:
        if ("layout/fragment_user_list_0".equals(tag)) {
          return new FragmentUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
      case 166:
        if ("layout/group_resource_item_0".equals(tag)) {
          return new GroupResourceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_resource_item is invalid. Received: " + tag);
      case 167:
        if ("layout/group_student_item_0".equals(tag)) {
          return new GroupStudentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_student_item is invalid. Received: " + tag);
      case 168:
        if ("layout/item_choice_flexbox_0".equals(tag)) {
          return new ItemChoiceFlexboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_flexbox is invalid. Received: " + tag);
      case 169:
        // Index 169 accepts only its layout-v21 tag. The plain-folder string would reach the throw
        // below.
        if ("layout-v21/item_radio_button_0".equals(tag)) {
          return new ItemRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
      // Index 170 is the first layout_ name in this group. The switch does not look at name
      // prefixes, only at the number.
      case 170:
        if ("layout/layout_academic_due_item_0".equals(tag)) {
          return new LayoutAcademicDueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_due_item is invalid. Received: " + tag);
      case 171:
        if ("layout/layout_academic_fee_0".equals(tag)) {
          return new LayoutAcademicFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee is invalid. Received: " + tag);
      case 172:
        if ("layout/layout_academic_fee_header_item_0".equals(tag)) {
          return new LayoutAcademicFeeHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_header_item is invalid. Received: " + tag);
      case 173:
        if ("layout/layout_academic_fee_list_item_0".equals(tag)) {
          return new LayoutAcademicFeeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_list_item is invalid. Received: " + tag);
      case 174:
        if ("layout/layout_academic_fee_list_item_entry_0".equals(tag)) {
          return new LayoutAcademicFeeListItemEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_list_item_entry is invalid. Received: " + tag);
      case 175:
        if ("layout/layout_academic_fee_single_item_0".equals(tag)) {
          return new LayoutAcademicFeeSingleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_single_item is invalid. Received: " + tag);
      case 176:
        if ("layout/layout_academic_fee_v2_header_item_0".equals(tag)) {
          return new LayoutAcademicFeeV2HeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_v2_header_item is invalid. Received: " + tag);
      case 177:
        if ("layout/layout_academic_fee_v2_list_item_0".equals(tag)) {
          return new LayoutAcademicFeeV2ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_v2_list_item is invalid. Received: " + tag);
      case 178:
        if ("layout/layout_academic_fee_v2_list_item_entry_0".equals(tag)) {
          return new LayoutAcademicFeeV2ListItemEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_v2_list_item_entry is invalid. Received: " + tag);
      case 179:
        if ("layout/layout_academic_fee_v2_single_item_0".equals(tag)) {
          return new LayoutAcademicFeeV2SingleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_v2_single_item is invalid. Received: " + tag);
      case 180:
        if ("layout/layout_academic_history_item_0".equals(tag)) {
          return new LayoutAcademicHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_history_item is invalid. Received: " + tag);
      case 181:
        if ("layout/layout_add_asset_form_0".equals(tag)) {
          return new LayoutAddAssetFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_asset_form is invalid. Received: " + tag);
      case 182:
        if ("layout/layout_admin_each_item_0".equals(tag)) {
          return new LayoutAdminEachItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_each_item is invalid. Received: " + tag);
      case 183:
        if ("layout/layout_admin_history_0".equals(tag)) {
          return new LayoutAdminHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_history is invalid. Received: " + tag);
      case 184:
        if ("layout/layout_admin_items_0".equals(tag)) {
          return new LayoutAdminItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_items is invalid. Received: " + tag);
      case 185:
        if ("layout/layout_admin_orders_0".equals(tag)) {
          return new LayoutAdminOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_orders is invalid. Received: " + tag);
      case 186:
        if ("layout/layout_allotment_date_0".equals(tag)) {
          return new LayoutAllotmentDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_date is invalid. Received: " + tag);
      case 187:
        if ("layout/layout_allotment_mode_0".equals(tag)) {
          return new LayoutAllotmentModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_mode is invalid. Received: " + tag);
      case 188:
        if ("layout/layout_allotment_network_user_0".equals(tag)) {
          return new LayoutAllotmentNetworkUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_network_user is invalid. Received: " + tag);
      case 189:
        if ("layout/layout_allotment_resource_0".equals(tag)) {
          return new LayoutAllotmentResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_resource is invalid. Received: " + tag);
      case 190:
        if ("layout/layout_allotment_select_user_0".equals(tag)) {
          return new LayoutAllotmentSelectUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_select_user is invalid. Received: " + tag);
      case 191:
        if ("layout/layout_allotment_single_select_0".equals(tag)) {
          return new LayoutAllotmentSingleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_single_select is invalid. Received: " + tag);
      case 192:
        if ("layout/layout_allotment_text_multiline_0".equals(tag)) {
          return new LayoutAllotmentTextMultilineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_text_multiline is invalid. Received: " + tag);
      case 193:
        if ("layout/layout_allotment_user_0".equals(tag)) {
          return new LayoutAllotmentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_user is invalid. Received: " + tag);
      case 194:
        if ("layout/layout_app_rating_0".equals(tag)) {
          return new LayoutAppRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_rating is invalid. Received: " + tag);
      case 195:
        if ("layout/layout_asset_allotment_info_0".equals(tag)) {
          return new LayoutAssetAllotmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_allotment_info is invalid. Received: " + tag);
      case 196:
        if ("layout/layout_asset_department_info_0".equals(tag)) {
          return new LayoutAssetDepartmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_department_info is invalid. Received: " + tag);
      case 197:
        if ("layout/layout_asset_detail_category_0".equals(tag)) {
          return new LayoutAssetDetailCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_detail_category is invalid. Received: " + tag);
      case 198:
        if ("layout/layout_asset_detail_qr_0".equals(tag)) {
          return new LayoutAssetDetailQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_detail_qr is invalid. Received: " + tag);
      case 199:
        if ("layout/layout_asset_details_media_0".equals(tag)) {
          return new LayoutAssetDetailsMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_details_media is invalid. Received: " + tag);
      // Case 200 is the last in group 3, since (200 - 1) / 50 = 3.
      case 200:
        // The spelling resorce is part of the tag literal and must match the key in
        // InnerLayoutIdLookup character for character.
        if ("layout/layout_asset_details_resorce_0".equals(tag)) {
          return new LayoutAssetDetailsResorceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_details_resorce is invalid. Received: " + tag);
    }
    // A null here means an index outside 151 to 200. A tag mismatch inside the range never returns
    // null; it throws.
    return null;
  }

  /**
   * Maps layout ids 201 to 250 to their generated binding classes. Each id has exactly one accepted
   * tag, and that tag is the layout name with a "layout/" prefix and a "_0" suffix.
   */
  // Builds the binding for layout ids 201 to 250 after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Fifth range method, for indexes 201 to 250. getDataBinder calls it when (index - 1) / 50 =
    // 4.
    switch(internalId) {
        // Index 201 is the first of group 4.
        case  201: {
          if ("layout/layout_asset_details_single_0".equals(tag)) {
            return new LayoutAssetDetailsSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_details_single is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/layout_asset_each_header_0".equals(tag)) {
            return new LayoutAssetEachHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_each_header is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/layout_asset_form_amount_0".equals(tag)) {
            return new LayoutAssetFormAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_amount is invalid. Received: " + tag);
        }
        case  204: {
          if ("layout/layout_asset_form_date_0".equals(tag)) {
            return new LayoutAssetFormDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_date is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/layout_asset_form_document_0".equals(tag)) {
            return new LayoutAssetFormDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_document is invalid. Received: " + tag);
        }
        case  206: {
          if ("layout/layout_asset_form_switch_0".equals(tag)) {
            return new LayoutAssetFormSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_switch is invalid. Received: " + tag);
        }
        case  207: {
          // Case 207 checks the text tag and case 208 the text_area tag. Because the comparison is
          // equals, neither case can accept the other's view.
          if ("layout/layout_asset_form_text_0".equals(tag)) {
            return new LayoutAssetFormTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_text is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/layout_asset_form_text_area_0".equals(tag)) {
            return new LayoutAssetFormTextAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_text_area is invalid. Received: " + tag);
        }
        case  209: {
          if ("layout/layout_asset_form_toggle_0".equals(tag)) {
            return new LayoutAssetFormToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_toggle is invalid. Received: " + tag);
        }
        case  210: {
          if ("layout/layout_asset_insurance_info_0".equals(tag)) {
            return new LayoutAssetInsuranceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_insurance_info is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/layout_asset_maintenance_info_0".equals(tag)) {
            return new LayoutAssetMaintenanceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_maintenance_info is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/layout_asset_mapping_value_0".equals(tag)) {
            return new LayoutAssetMappingValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_mapping_value is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/layout_asset_member_info_0".equals(tag)) {
            return new LayoutAssetMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_member_info is invalid. Received: " + tag);
        }
        case  214: {
          if ("layout/layout_asset_multiple_top_0".equals(tag)) {
            return new LayoutAssetMultipleTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_multiple_top is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/layout_asset_product_0".equals(tag)) {
            return new LayoutAssetProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_product is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/layout_asset_product_description_0".equals(tag)) {
            return new LayoutAssetProductDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_product_description is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/layout_asset_product_info_0".equals(tag)) {
            return new LayoutAssetProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_product_info is invalid. Received: " + tag);
        }
        case  218: {
          if ("layout/layout_asset_purchase_info_0".equals(tag)) {
            return new LayoutAssetPurchaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_purchase_info is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/layout_asset_remaining_count_0".equals(tag)) {
            return new LayoutAssetRemainingCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_remaining_count is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/layout_asset_scrapped_info_0".equals(tag)) {
            return new LayoutAssetScrappedInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_scrapped_info is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/layout_asset_single_top_0".equals(tag)) {
            return new LayoutAssetSingleTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_single_top is invalid. Received: " + tag);
        }
        case  222: {
          if ("layout/layout_asset_sold_info_0".equals(tag)) {
            return new LayoutAssetSoldInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_sold_info is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/layout_asset_warranty_info_0".equals(tag)) {
            return new LayoutAssetWarrantyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_warranty_info is invalid. Received: " + tag);
        }
        case  224: {
          if ("layout/layout_assignment_equation_0".equals(tag)) {
            return new LayoutAssignmentEquationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_equation is invalid. Received: " + tag);
        }
        case  225: {
          if ("layout/layout_assignment_group_0".equals(tag)) {
            return new LayoutAssignmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_group is invalid. Received: " + tag);
        }
        case  226: {
          if ("layout/layout_assignment_header_0".equals(tag)) {
            return new LayoutAssignmentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_header is invalid. Received: " + tag);
        }
        case  227: {
          if ("layout/layout_assignment_related_class_0".equals(tag)) {
            return new LayoutAssignmentRelatedClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_related_class is invalid. Received: " + tag);
        }
        case  228: {
          if ("layout/layout_assignment_resources_0".equals(tag)) {
            return new LayoutAssignmentResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_resources is invalid. Received: " + tag);
        }
        case  229: {
          if ("layout/layout_assignment_single_entry_0".equals(tag)) {
            return new LayoutAssignmentSingleEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_single_entry is invalid. Received: " + tag);
        }
        case  230: {
          if ("layout/layout_attachment_options_0".equals(tag)) {
            return new LayoutAttachmentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_attachment_options is invalid. Received: " + tag);
        }
        case  231: {
          if ("layout/layout_bottomsheet_category_item_0".equals(tag)) {
            return new LayoutBottomsheetCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottomsheet_category_item is invalid. Received: " + tag);
        }
        case  232: {
          if ("layout/layout_bottomsheet_list_item_0".equals(tag)) {
            return new LayoutBottomsheetListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottomsheet_list_item is invalid. Received: " + tag);
        }
        case  233: {
          if ("layout/layout_cancelled_order_0".equals(tag)) {
            return new LayoutCancelledOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cancelled_order is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/layout_cart_item_0".equals(tag)) {
            return new LayoutCartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_item is invalid. Received: " + tag);
        }
        case  235: {
          if ("layout/layout_cart_payment_item_0".equals(tag)) {
            return new LayoutCartPaymentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_payment_item is invalid. Received: " + tag);
        }
        case  236: {
          if ("layout/layout_cart_shop_info_0".equals(tag)) {
            return new LayoutCartShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_shop_info is invalid. Received: " + tag);
        }
        case  237: {
          if ("layout/layout_category_food_item_0".equals(tag)) {
            return new LayoutCategoryFoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_food_item is invalid. Received: " + tag);
        }
        case  238: {
          if ("layout/layout_category_item_listing_0".equals(tag)) {
            return new LayoutCategoryItemListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_item_listing is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/layout_choose_contact_0".equals(tag)) {
            return new LayoutChooseContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_contact is invalid. Received: " + tag);
        }
        case  240: {
          if ("layout/layout_choose_reason_0".equals(tag)) {
            return new LayoutChooseReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_reason is invalid. Received: " + tag);
        }
        case  241: {
          if ("layout/layout_class_groups_0".equals(tag)) {
            return new LayoutClassGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_groups is invalid. Received: " + tag);
        }
        case  242: {
          if ("layout/layout_class_groups_item_0".equals(tag)) {
            return new LayoutClassGroupsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_groups_item is invalid. Received: " + tag);
        }
        case  243: {
          if ("layout/layout_class_information_0".equals(tag)) {
            return new LayoutClassInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_information is invalid. Received: " + tag);
        }
        case  244: {
          if ("layout/layout_class_resources_0".equals(tag)) {
            return new LayoutClassResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_resources is invalid. Received: " + tag);
        }
        case  245: {
          if ("layout/layout_classroom_document_preview_0".equals(tag)) {
            return new LayoutClassroomDocumentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classroom_document_preview is invalid. Received: " + tag);
        }
        case  246: {
          if ("layout/layout_classroom_resource_view_0".equals(tag)) {
            return new LayoutClassroomResourceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classroom_resource_view is invalid. Received: " + tag);
        }
        case  247: {
          if ("layout/layout_cluster_details_0".equals(tag)) {
            return new LayoutClusterDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cluster_details is invalid. Received: " + tag);
        }
        case  248: {
          if ("layout/layout_collpoll_resource_view_0".equals(tag)) {
            return new LayoutCollpollResourceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collpoll_resource_view is invalid. Received: " + tag);
        }
        case  249: {
          if ("layout/layout_completed_order_0".equals(tag)) {
            return new LayoutCompletedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_completed_order is invalid. Received: " + tag);
        }
        // Case 250 is the last index of group 4.
        case  250: {
          if ("layout/layout_compose_service_request_0".equals(tag)) {
            return new LayoutComposeServiceRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_compose_service_request is invalid. Received: " + tag);
        }
    }
    // Any index outside 201 to 250 falls through the switch to this null.
    return null;
  }

  /**
   * Each case pairs one int layout id with one tag string and one binding class. If a layout is
   * renamed, its tag string, its binding class and the name in its error message all have to change
   * together, or that id will throw on every call.
   *
   * Creates the binding for layout ids 251 to 300, checking each tag before building the binding.
   */
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view,
       int layoutId, Object tag) {
    // Sixth range method, for indexes 251 to 300. getDataBinder calls it when (index - 1) / 50 =
    // 5.
    switch (layoutId) 
      {
        // Index 251 is the first case of group 5.
        case 251: {
          if ("layout/layout_confirmed_order_0".equals(tag)) {
            return new LayoutConfirmedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirmed_order is invalid. Received: " + tag);
        }
        case 252: {
          if ("layout/layout_contact_entry_0".equals(tag)) {
            return new LayoutContactEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_entry is invalid. Received: " + tag);
        }
        case 253: {
          if ("layout/layout_cost_center_item_0".equals(tag)) {
            return new LayoutCostCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_center_item is invalid. Received: " + tag);
        }
        case 254: {
          if ("layout/layout_cost_center_item_details_0".equals(tag)) {
            return new LayoutCostCenterItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_center_item_details is invalid. Received: " + tag);
        }
        case 255: {
          if ("layout/layout_cost_center_list_0".equals(tag)) {
            return new LayoutCostCenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_center_list is invalid. Received: " + tag);
        }
        case 256: {
          if ("layout/layout_cost_item_disclaimer_0".equals(tag)) {
            return new LayoutCostItemDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_item_disclaimer is invalid. Received: " + tag);
        }
        case 257: {
          if ("layout/layout_cost_item_header_0".equals(tag)) {
            return new LayoutCostItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_item_header is invalid. Received: " + tag);
        }
        case 258: {
          if ("layout/layout_cost_item_message_0".equals(tag)) {
            return new LayoutCostItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_item_message is invalid. Received: " + tag);
        }
        case 259: {
          if ("layout/layout_country_list_item_0".equals(tag)) {
            return new LayoutCountryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_country_list_item is invalid. Received: " + tag);
        }
        case 260: {
          if ("layout/layout_course_item_0".equals(tag)) {
            return new LayoutCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_item is invalid. Received: " + tag);
        }
        case 261: {
          if ("layout/layout_course_outcome_0".equals(tag)) {
            return new LayoutCourseOutcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_outcome is invalid. Received: " + tag);
        }
        case 262: {
          if ("layout/layout_custom_error_toast_0".equals(tag)) {
            return new LayoutCustomErrorToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_error_toast is invalid. Received: " + tag);
        }
        case 263: {
          if ("layout/layout_difficulty_level_0".equals(tag)) {
            return new LayoutDifficultyLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_difficulty_level is invalid. Received: " + tag);
        }
        case 264: {
          if ("layout/layout_dm_group_creation_0".equals(tag)) {
            return new LayoutDmGroupCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dm_group_creation is invalid. Received: " + tag);
        }
        case 265: {
          if ("layout/layout_dm_media_container_0".equals(tag)) {
            return new LayoutDmMediaContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dm_media_container is invalid. Received: " + tag);
        }
        case 266: {
          if ("layout/layout_dm_user_selection_0".equals(tag)) {
            return new LayoutDmUserSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dm_user_selection is invalid. Received: " + tag);
        }
        case 267: {
          if ("layout/layout_drive_file_0".equals(tag)) {
            return new LayoutDriveFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drive_file is invalid. Received: " + tag);
        }
        case 268: {
          if ("layout/layout_drive_folder_0".equals(tag)) {
            return new LayoutDriveFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drive_folder is invalid. Received: " + tag);
        }
        case 269: {
          if ("layout/layout_each_asset_info_0".equals(tag)) {
            return new LayoutEachAssetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_each_asset_info is invalid. Received: " + tag);
        }
        case 270: {
          if ("layout/layout_event_detail_0".equals(tag)) {
            return new LayoutEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_detail is invalid. Received: " + tag);
        }
        case 271: {
          if ("layout/layout_event_details_participants_0".equals(tag)) {
            return new LayoutEventDetailsParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_details_participants is invalid. Received: " + tag);
        }
        case 272: {
          if ("layout/layout_event_info_0".equals(tag)) {
            return new LayoutEventInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_info is invalid. Received: " + tag);
        }
        case 273: {
          if ("layout/layout_event_participants_0".equals(tag)) {
            return new LayoutEventParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_participants is invalid. Received: " + tag);
        }
        case 274: {
          if ("layout/layout_exam_attachment_view_0".equals(tag)) {
            return new LayoutExamAttachmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exam_attachment_view is invalid. Received: " + tag);
        }
        case 275: {
          if ("layout/layout_exam_item_0".equals(tag)) {
            return new LayoutExamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exam_item is invalid. Received: " + tag);
        }
        case 276: {
          if ("layout/layout_exam_summary_0".equals(tag)) {
            return new LayoutExamSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exam_summary is invalid. Received: " + tag);
        }
        case 277: {
          if ("layout/layout_external_gateway_0".equals(tag)) {
            return new LayoutExternalGatewayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_external_gateway is invalid. Received: " + tag);
        }
        case 278: {
          if ("layout/layout_feedback_course_child_0".equals(tag)) {
            return new LayoutFeedbackCourseChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_course_child is invalid. Received: " + tag);
        }
        case 279: {
          if ("layout/layout_feedback_course_dummy_0".equals(tag)) {
            return new LayoutFeedbackCourseDummyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_course_dummy is invalid. Received: " + tag);
        }
        case 280: {
          if ("layout/layout_feedback_multi_option_0".equals(tag)) {
            return new LayoutFeedbackMultiOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_multi_option is invalid. Received: " + tag);
        }
        case 281: {
          if ("layout/layout_feedback_question_0".equals(tag)) {
            return new LayoutFeedbackQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_question is invalid. Received: " + tag);
        }
        case 282: {
          if ("layout/layout_feedback_single_option_0".equals(tag)) {
            return new LayoutFeedbackSingleOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_single_option is invalid. Received: " + tag);
        }
        case 283: {
          if ("layout/layout_feedback_subjective_option_0".equals(tag)) {
            return new LayoutFeedbackSubjectiveOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_subjective_option is invalid. Received: " + tag);
        }
        case 284: {
          if ("layout/layout_financial_item_0".equals(tag)) {
            return new LayoutFinancialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_financial_item is invalid. Received: " + tag);
        }
        case 285: {
          if ("layout/layout_financial_item_header_0".equals(tag)) {
            return new LayoutFinancialItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_financial_item_header is invalid. Received: " + tag);
        }
        case 286: {
          if ("layout/layout_footer_item_0".equals(tag)) {
            return new LayoutFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footer_item is invalid. Received: " + tag);
        }
        case 287: {
          if ("layout/layout_form_field_date_time_0".equals(tag)) {
            return new LayoutFormFieldDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_date_time is invalid. Received: " + tag);
        }
        case 288: {
          if ("layout/layout_form_field_declaration_0".equals(tag)) {
            return new LayoutFormFieldDeclarationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_declaration is invalid. Received: " + tag);
        }
        case 289: {
          if ("layout/layout_form_field_document_0".equals(tag)) {
            return new LayoutFormFieldDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_document is invalid. Received: " + tag);
        }
        case 290: {
          if ("layout/layout_form_field_list_0".equals(tag)) {
            return new LayoutFormFieldListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_list is invalid. Received: " + tag);
        }
        case 291: {
          if ("layout/layout_form_field_text_0".equals(tag)) {
            return new LayoutFormFieldTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_text is invalid. Received: " + tag);
        }
        case 292: {
          if ("layout/layout_form_field_text_area_0".equals(tag)) {
            return new LayoutFormFieldTextAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_text_area is invalid. Received: " + tag);
        }
        case 293: {
          if ("layout/layout_gate_pass_initial_entry_0".equals(tag)) {
            return new LayoutGatePassInitialEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gate_pass_initial_entry is invalid. Received: " + tag);
        }
        case 294: {
          if ("layout/layout_gate_pass_normal_entry_0".equals(tag)) {
            return new LayoutGatePassNormalEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gate_pass_normal_entry is invalid. Received: " + tag);
        }
        case 295: {
          if ("layout/layout_gateway_banner_0".equals(tag)) {
            return new LayoutGatewayBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_banner is invalid. Received: " + tag);
        }
        case 296: {
          if ("layout/layout_gateway_description_0".equals(tag)) {
            return new LayoutGatewayDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_description is invalid. Received: " + tag);
        }
        case 297: {
          if ("layout/layout_gateway_disclaimer_0".equals(tag)) {
            return new LayoutGatewayDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_disclaimer is invalid. Received: " + tag);
        }
        case 298: {
          if ("layout/layout_gateway_entry_0".equals(tag)) {
            return new LayoutGatewayEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_entry is invalid. Received: " + tag);
        }
        case 299: {
          if ("layout/layout_gateway_header_0".equals(tag)) {
            return new LayoutGatewayHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_header is invalid. Received: " + tag);
        }
        // Case 300 is the last of group 5. Index 301 belongs to createLayoutBinding301To350.
        case 300: {
          if ("layout/layout_generic_error_0".equals(tag)) {
            return new LayoutGenericErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_generic_error is invalid. Received: " + tag);
        }
      }
    // Any index outside 251 to 300 falls through the switch to this null.
    return null;
  }

  /**
   * Maps internal layout ids to generated binding classes, one layout per id. This part covers ids
   * 301 to 350 only. Ids outside that range fall through the switch and get null, so the caller has
   * to send each id to the method that owns its range, or treat null as "no binding here".
   */
  // Creates the binding for internal layout ids 301 to 350 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding301To350(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Seventh range method. The parameter localizedLayoutId is the value getDataBinder read from
    // layoutIdToIndex, in the range 301 to 350.
    switch (localizedLayoutId) {
      // Index 301 is the first of group 6, since (301 - 1) / 50 = 6.
      case 301: {
        if ("layout/layout_generic_vertical_image_text_item_0".equals(tag)) {
          return new LayoutGenericVerticalImageTextItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_generic_vertical_image_text_item is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/layout_grade_sheet_entry_0".equals(tag)) {
          return new LayoutGradeSheetEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_grade_sheet_entry is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/layout_grade_sheet_header_0".equals(tag)) {
          return new LayoutGradeSheetHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_grade_sheet_header is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/layout_grade_sheet_message_0".equals(tag)) {
          return new LayoutGradeSheetMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_grade_sheet_message is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/layout_group_header_item_0".equals(tag)) {
          return new LayoutGroupHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_header_item is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/layout_group_user_item_0".equals(tag)) {
          return new LayoutGroupUserItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_user_item is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/layout_header_item_0".equals(tag)) {
          return new LayoutHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_item is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/layout_history_hostel_item_0".equals(tag)) {
          return new LayoutHistoryHostelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_history_hostel_item is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/layout_history_instruction_item_0".equals(tag)) {
          return new LayoutHistoryInstructionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_history_instruction_item is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/layout_history_payment_item_0".equals(tag)) {
          return new LayoutHistoryPaymentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_history_payment_item is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/layout_horizontal_two_field_generic_0".equals(tag)) {
          return new LayoutHorizontalTwoFieldGenericBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_two_field_generic is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/layout_instalment_action_entry_0".equals(tag)) {
          return new LayoutInstalmentActionEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_action_entry is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/layout_instalment_each_item_0".equals(tag)) {
          return new LayoutInstalmentEachItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_each_item is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/layout_instalment_header_0".equals(tag)) {
          return new LayoutInstalmentHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_header is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/layout_instalment_payable_entry_0".equals(tag)) {
          return new LayoutInstalmentPayableEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_payable_entry is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/layout_instalment_penalty_entry_0".equals(tag)) {
          return new LayoutInstalmentPenaltyEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_penalty_entry is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/layout_instalment_single_entry_0".equals(tag)) {
          return new LayoutInstalmentSingleEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_single_entry is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/layout_instruction_item_0".equals(tag)) {
          return new LayoutInstructionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instruction_item is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/layout_ivr_actions_0".equals(tag)) {
          return new LayoutIvrActionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ivr_actions is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/layout_ivr_log_item_0".equals(tag)) {
          return new LayoutIvrLogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ivr_log_item is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/layout_kpi_item_0".equals(tag)) {
          return new LayoutKpiItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_kpi_item is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/layout_loan_parent_profile_0".equals(tag)) {
          return new LayoutLoanParentProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loan_parent_profile is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/layout_loan_user_profile_0".equals(tag)) {
          return new LayoutLoanUserProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loan_user_profile is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/layout_login_via_phone_0".equals(tag)) {
          return new LayoutLoginViaPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_via_phone is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/layout_multi_select_user_0".equals(tag)) {
          return new LayoutMultiSelectUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_multi_select_user is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/layout_navigation_drawer_0".equals(tag)) {
          return new LayoutNavigationDrawerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_navigation_drawer is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/layout_non_financial_item_0".equals(tag)) {
          return new LayoutNonFinancialItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_non_financial_item is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/layout_opportunity_entry_0".equals(tag)) {
          return new LayoutOpportunityEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_opportunity_entry is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/layout_opportunity_header_0".equals(tag)) {
          return new LayoutOpportunityHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_opportunity_header is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/layout_option_sheet_generic_0".equals(tag)) {
          return new LayoutOptionSheetGenericBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_option_sheet_generic is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/layout_order_completed_entry_0".equals(tag)) {
          return new LayoutOrderCompletedEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_completed_entry is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/layout_order_header_0".equals(tag)) {
          return new LayoutOrderHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_header is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/layout_order_history_details_0".equals(tag)) {
          return new LayoutOrderHistoryDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_history_details is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/layout_order_history_item_0".equals(tag)) {
          return new LayoutOrderHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_history_item is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/layout_order_history_list_0".equals(tag)) {
          return new LayoutOrderHistoryListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_history_list is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_order_item_0".equals(tag)) {
          return new LayoutOrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_item is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_order_message_0".equals(tag)) {
          return new LayoutOrderMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_message is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_order_pending_entry_0".equals(tag)) {
          return new LayoutOrderPendingEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_pending_entry is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_order_shop_info_0".equals(tag)) {
          return new LayoutOrderShopInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_shop_info is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/layout_payment_amount_0".equals(tag)) {
          return new LayoutPaymentAmountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_amount is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/layout_payment_confirmation_0".equals(tag)) {
          return new LayoutPaymentConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_confirmation is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_payment_date_0".equals(tag)) {
          return new LayoutPaymentDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_date is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/layout_payment_dropdown_0".equals(tag)) {
          return new LayoutPaymentDropdownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_dropdown is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/layout_payment_field_0".equals(tag)) {
          return new LayoutPaymentFieldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_field is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_payment_gateway_disclaimer_0".equals(tag)) {
          return new LayoutPaymentGatewayDisclaimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_gateway_disclaimer is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/layout_payment_gateway_entry_0".equals(tag)) {
          return new LayoutPaymentGatewayEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_gateway_entry is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/layout_payment_header_item_0".equals(tag)) {
          return new LayoutPaymentHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_header_item is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/layout_payment_history_0".equals(tag)) {
          return new LayoutPaymentHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_history is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/layout_payment_history_item_0".equals(tag)) {
          return new LayoutPaymentHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_history_item is invalid. Received: " + tag);
      }
      // Case 350 is the last of group 6.
      case 350: {
        if ("layout/layout_payment_multiple_text_0".equals(tag)) {
          return new LayoutPaymentMultipleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_multiple_text is invalid. Received: " + tag);
      }
    }
    // Returned only for an index outside 301 to 350; a known index with a wrong tag throws inside
    // its case.
    return null;
  }

  /**
   * This range method is private and relies on being given an id already known to
   * belong to it. For any other id it returns null instead of throwing, so a caller must not treat
   * that null as a tag failure.
   */
  // Creates the binding for layout ids 351 to 400 after checking the view's tag; null for other ids.
  private final ViewDataBinding createLayoutBinding351To400(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Eighth range method, for indexes 351 to 400. getDataBinder calls it when (index - 1) / 50 =
    // 7.
    switch (localizedLayoutId) {
        // Index 351 is the first of group 7.
        case 351: {
          if ("layout/layout_payment_proof_entry_0".equals(tag)) {
            return new LayoutPaymentProofEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_proof_entry is invalid. Received: " + tag);
        }
        case 352: {
          if ("layout/layout_payment_single_text_0".equals(tag)) {
            return new LayoutPaymentSingleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_single_text is invalid. Received: " + tag);
        }
        case 353: {
          if ("layout/layout_payment_upload_file_0".equals(tag)) {
            return new LayoutPaymentUploadFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_upload_file is invalid. Received: " + tag);
        }
        case 354: {
          // The spelling uploded is used as written, both in this tag and in the class
          // LayoutPaymentUplodedItemBindingImpl.
          if ("layout/layout_payment_uploded_item_0".equals(tag)) {
            return new LayoutPaymentUplodedItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_uploded_item is invalid. Received: " + tag);
        }
        case 355: {
          if ("layout/layout_pending_order_0".equals(tag)) {
            return new LayoutPendingOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pending_order is invalid. Received: " + tag);
        }
        case 356: {
          if ("layout/layout_placement_bank_entry_0".equals(tag)) {
            return new LayoutPlacementBankEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_placement_bank_entry is invalid. Received: " + tag);
        }
        case 357: {
          if ("layout/layout_placement_registration_mode_0".equals(tag)) {
            return new LayoutPlacementRegistrationModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_placement_registration_mode is invalid. Received: " + tag);
        }
        case 358: {
          if ("layout/layout_profile_card_item_0".equals(tag)) {
            return new LayoutProfileCardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_card_item is invalid. Received: " + tag);
        }
        case 359: {
          if ("layout/layout_progress_dialog_0".equals(tag)) {
            return new LayoutProgressDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_dialog is invalid. Received: " + tag);
        }
        case 360: {
          if ("layout/layout_qr_dialog_0".equals(tag)) {
            return new LayoutQrDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_qr_dialog is invalid. Received: " + tag);
        }
        case 361: {
          if ("layout/layout_question_header_0".equals(tag)) {
            return new LayoutQuestionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_header is invalid. Received: " + tag);
        }
        case 362: {
          if ("layout/layout_question_paragraph_0".equals(tag)) {
            return new LayoutQuestionParagraphBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_paragraph is invalid. Received: " + tag);
        }
        case 363: {
          if ("layout/layout_question_poll_0".equals(tag)) {
            return new LayoutQuestionPollBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_poll is invalid. Received: " + tag);
        }
        case 364: {
          if ("layout/layout_question_template_0".equals(tag)) {
            return new LayoutQuestionTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_template is invalid. Received: " + tag);
        }
        case 365: {
          if ("layout/layout_quiz_attachment_view_0".equals(tag)) {
            return new LayoutQuizAttachmentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_attachment_view is invalid. Received: " + tag);
        }
        case 366: {
          if ("layout/layout_quiz_error_0".equals(tag)) {
            return new LayoutQuizErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_error is invalid. Received: " + tag);
        }
        case 367: {
          if ("layout/layout_quiz_header_item_0".equals(tag)) {
            return new LayoutQuizHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_header_item is invalid. Received: " + tag);
        }
        case 368: {
          if ("layout/layout_quiz_item_0".equals(tag)) {
            return new LayoutQuizItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_item is invalid. Received: " + tag);
        }
        case 369: {
          if ("layout/layout_quiz_status_0".equals(tag)) {
            return new LayoutQuizStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_status is invalid. Received: " + tag);
        }
        case 370: {
          if ("layout/layout_quiz_summary_0".equals(tag)) {
            return new LayoutQuizSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_summary is invalid. Received: " + tag);
        }
        case 371: {
          if ("layout/layout_quiz_weblink_view_0".equals(tag)) {
            return new LayoutQuizWeblinkViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_weblink_view is invalid. Received: " + tag);
        }
        case 372: {
          if ("layout/layout_ready_order_0".equals(tag)) {
            return new LayoutReadyOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ready_order is invalid. Received: " + tag);
        }
        case 373: {
          if ("layout/layout_reason_entry_0".equals(tag)) {
            return new LayoutReasonEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_reason_entry is invalid. Received: " + tag);
        }
        case 374: {
          if ("layout/layout_recycler_component_checkbox_0".equals(tag)) {
            return new LayoutRecyclerComponentCheckboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_checkbox is invalid. Received: " + tag);
        }
        case 375: {
          if ("layout/layout_recycler_component_data_0".equals(tag)) {
            return new LayoutRecyclerComponentDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_data is invalid. Received: " + tag);
        }
        case 376: {
          if ("layout/layout_recycler_component_media_0".equals(tag)) {
            return new LayoutRecyclerComponentMediaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_media is invalid. Received: " + tag);
        }
        case 377: {
          if ("layout/layout_recycler_component_toggle_0".equals(tag)) {
            return new LayoutRecyclerComponentToggleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_toggle is invalid. Received: " + tag);
        }
        case 378: {
          if ("layout/layout_recycler_component_view_0".equals(tag)) {
            return new LayoutRecyclerComponentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_view is invalid. Received: " + tag);
        }
        case 379: {
          if ("layout/layout_recycler_discussion_comment_0".equals(tag)) {
            return new LayoutRecyclerDiscussionCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_discussion_comment is invalid. Received: " + tag);
        }
        case 380: {
          if ("layout/layout_recycler_discussion_header_0".equals(tag)) {
            return new LayoutRecyclerDiscussionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_discussion_header is invalid. Received: " + tag);
        }
        case 381: {
          if ("layout/layout_recycler_discussion_parent_comment_0".equals(tag)) {
            return new LayoutRecyclerDiscussionParentCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_discussion_parent_comment is invalid. Received: " + tag);
        }
        case 382: {
          if ("layout/layout_recycler_discussion_reply_0".equals(tag)) {
            return new LayoutRecyclerDiscussionReplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_discussion_reply is invalid. Received: " + tag);
        }
        case 383: {
          // Index 383 accepts only its layout-v21 tag.
          if ("layout-v21/layout_recycler_element_checkbox_0".equals(tag)) {
            return new LayoutRecyclerElementCheckboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_element_checkbox is invalid. Received: " + tag);
        }
        case 384: {
          if ("layout/layout_recycler_element_dropdown_0".equals(tag)) {
            return new LayoutRecyclerElementDropdownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_element_dropdown is invalid. Received: " + tag);
        }
        case 385: {
          if ("layout/layout_recycler_element_radio_button_0".equals(tag)) {
            return new LayoutRecyclerElementRadioButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_element_radio_button is invalid. Received: " + tag);
        }
        case 386: {
          if ("layout/layout_recycler_exam_fill_up_0".equals(tag)) {
            return new LayoutRecyclerExamFillUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_fill_up is invalid. Received: " + tag);
        }
        case 387: {
          if ("layout/layout_recycler_exam_fill_up_result_0".equals(tag)) {
            return new LayoutRecyclerExamFillUpResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_fill_up_result is invalid. Received: " + tag);
        }
        case 388: {
          if ("layout/layout_recycler_exam_mtf_0".equals(tag)) {
            return new LayoutRecyclerExamMtfBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_mtf is invalid. Received: " + tag);
        }
        case 389: {
          if ("layout/layout_recycler_exam_option_0".equals(tag)) {
            return new LayoutRecyclerExamOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_option is invalid. Received: " + tag);
        }
        case 390: {
          if ("layout/layout_recycler_exam_paragraph_0".equals(tag)) {
            return new LayoutRecyclerExamParagraphBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_paragraph is invalid. Received: " + tag);
        }
        case 391: {
          if ("layout/layout_recycler_exam_question_0".equals(tag)) {
            return new LayoutRecyclerExamQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_question is invalid. Received: " + tag);
        }
        case 392: {
          if ("layout/layout_recycler_mtf_option_0".equals(tag)) {
            return new LayoutRecyclerMtfOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_mtf_option is invalid. Received: " + tag);
        }
        case 393: {
          if ("layout/layout_recycler_mtf_question_0".equals(tag)) {
            return new LayoutRecyclerMtfQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_mtf_question is invalid. Received: " + tag);
        }
        case 394: {
          if ("layout/layout_recycler_mtf_result_0".equals(tag)) {
            return new LayoutRecyclerMtfResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_mtf_result is invalid. Received: " + tag);
        }
        case 395: {
          if ("layout/layout_recycler_option_answer_sync_0".equals(tag)) {
            return new LayoutRecyclerOptionAnswerSyncBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_answer_sync is invalid. Received: " + tag);
        }
        case 396: {
          if ("layout/layout_recycler_option_attachment_0".equals(tag)) {
            return new LayoutRecyclerOptionAttachmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_attachment is invalid. Received: " + tag);
        }
        case 397: {
          if ("layout/layout_recycler_option_attachment_header_0".equals(tag)) {
            return new LayoutRecyclerOptionAttachmentHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_attachment_header is invalid. Received: " + tag);
        }
        case 398: {
          if ("layout/layout_recycler_option_header_0".equals(tag)) {
            return new LayoutRecyclerOptionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_header is invalid. Received: " + tag);
        }
        case 399: {
          if ("layout/layout_recycler_option_image_0".equals(tag)) {
            return new LayoutRecyclerOptionImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_image is invalid. Received: " + tag);
        }
        // Case 400 is the last of group 7.
        case 400: {
          if ("layout/layout_recycler_option_paragraph_0".equals(tag)) {
            return new LayoutRecyclerOptionParagraphBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_paragraph is invalid. Received: " + tag);
        }
    }
    return null;
  }

  /**
   * Maps layout ids 401 to 450 to their generated binding classes. Each id is paired with exactly
   * one expected view tag and one binding class, so adding, removing or renaming a layout means
   * changing all three together in the same case.
   */
  // Creates the binding for layout ids 401-450; returns null for any other id.
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // Ninth range method, for indexes 401 to 450. getDataBinder calls it when (index - 1) / 50 =
    // 8.
    switch (layoutId) {
          // Index 401 is the first of group 8.
          case 401: {
            if ("layout/layout_recycler_question_0".equals(tag)) {
              return new LayoutRecyclerQuestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_question is invalid. Received: " + tag);
          }
          case 402: {
            if ("layout/layout_recycler_question_image_0".equals(tag)) {
              return new LayoutRecyclerQuestionImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_question_image is invalid. Received: " + tag);
          }
          case 403: {
            if ("layout/layout_recycler_quiz_attachment_0".equals(tag)) {
              return new LayoutRecyclerQuizAttachmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_quiz_attachment is invalid. Received: " + tag);
          }
          case 404: {
            if ("layout/layout_recycler_quiz_numerical_0".equals(tag)) {
              return new LayoutRecyclerQuizNumericalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_quiz_numerical is invalid. Received: " + tag);
          }
          case 405: {
            if ("layout/layout_recycler_quiz_option_0".equals(tag)) {
              return new LayoutRecyclerQuizOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_quiz_option is invalid. Received: " + tag);
          }
          case 406: {
            if ("layout/layout_recycler_quiz_question_0".equals(tag)) {
              return new LayoutRecyclerQuizQuestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_quiz_question is invalid. Received: " + tag);
          }
          case 407: {
            if ("layout/layout_recycler_result_numerical_0".equals(tag)) {
              return new LayoutRecyclerResultNumericalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_result_numerical is invalid. Received: " + tag);
          }
          case 408: {
            if ("layout/layout_recycler_result_option_0".equals(tag)) {
              return new LayoutRecyclerResultOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_result_option is invalid. Received: " + tag);
          }
          case 409: {
            if ("layout/layout_recycler_result_paragraph_0".equals(tag)) {
              return new LayoutRecyclerResultParagraphBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_result_paragraph is invalid. Received: " + tag);
          }
          case 410: {
            if ("layout/layout_recycler_result_question_0".equals(tag)) {
              return new LayoutRecyclerResultQuestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_result_question is invalid. Received: " + tag);
          }
          case 411: {
            if ("layout/layout_recycler_upload_comment_0".equals(tag)) {
              return new LayoutRecyclerUploadCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_upload_comment is invalid. Received: " + tag);
          }
          case 412: {
            if ("layout/layout_registration_reason_0".equals(tag)) {
              return new LayoutRegistrationReasonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_registration_reason is invalid. Received: " + tag);
          }
          case 413: {
            if ("layout/layout_registration_user_info_0".equals(tag)) {
              return new LayoutRegistrationUserInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_registration_user_info is invalid. Received: " + tag);
          }
          case 414: {
            if ("layout/layout_reopen_confirmation_0".equals(tag)) {
              return new LayoutReopenConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_reopen_confirmation is invalid. Received: " + tag);
          }
          case 415: {
            if ("layout/layout_request_status_0".equals(tag)) {
              return new LayoutRequestStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_request_status is invalid. Received: " + tag);
          }
          case 416: {
            if ("layout/layout_row_entry_0".equals(tag)) {
              return new LayoutRowEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_row_entry is invalid. Received: " + tag);
          }
          case 417: {
            if ("layout/layout_row_header_0".equals(tag)) {
              return new LayoutRowHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_row_header is invalid. Received: " + tag);
          }
          case 418: {
            if ("layout/layout_search_dish_0".equals(tag)) {
              return new LayoutSearchDishBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_dish is invalid. Received: " + tag);
          }
          case 419: {
            if ("layout/layout_search_shop_0".equals(tag)) {
              return new LayoutSearchShopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_shop is invalid. Received: " + tag);
          }
          case 420: {
            if ("layout/layout_search_user_item_0".equals(tag)) {
              return new LayoutSearchUserItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_user_item is invalid. Received: " + tag);
          }
          case 421: {
            if ("layout/layout_selected_user_item_0".equals(tag)) {
              return new LayoutSelectedUserItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_selected_user_item is invalid. Received: " + tag);
          }
          case 422: {
            if ("layout/layout_selected_user_preview_item_0".equals(tag)) {
              return new LayoutSelectedUserPreviewItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_selected_user_preview_item is invalid. Received: " + tag);
          }
          case 423: {
            if ("layout/layout_service_category_card_0".equals(tag)) {
              return new LayoutServiceCategoryCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_service_category_card is invalid. Received: " + tag);
          }
          case 424: {
            if ("layout/layout_service_category_listing_0".equals(tag)) {
              return new LayoutServiceCategoryListingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_service_category_listing is invalid. Received: " + tag);
          }
          case 425: {
            if ("layout/layout_session_in_class_0".equals(tag)) {
              return new LayoutSessionInClassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_in_class is invalid. Received: " + tag);
          }
          case 426: {
            if ("layout/layout_session_item_0".equals(tag)) {
              return new LayoutSessionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_item is invalid. Received: " + tag);
          }
          case 427: {
            if ("layout/layout_session_live_online_0".equals(tag)) {
              return new LayoutSessionLiveOnlineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_live_online is invalid. Received: " + tag);
          }
          case 428: {
            if ("layout/layout_session_pre_recorded_0".equals(tag)) {
              return new LayoutSessionPreRecordedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_pre_recorded is invalid. Received: " + tag);
          }
          case 429: {
            if ("layout/layout_session_resource_entry_0".equals(tag)) {
              return new LayoutSessionResourceEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_resource_entry is invalid. Received: " + tag);
          }
          case 430: {
            if ("layout/layout_session_video_cluster_0".equals(tag)) {
              return new LayoutSessionVideoClusterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_video_cluster is invalid. Received: " + tag);
          }
          case 431: {
            if ("layout/layout_session_weblink_entry_0".equals(tag)) {
              return new LayoutSessionWeblinkEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_weblink_entry is invalid. Received: " + tag);
          }
          case 432: {
            // Index 432 accepts only its layout-v21 tag.
            if ("layout-v21/layout_sheet_additional_options_0".equals(tag)) {
              return new LayoutSheetAdditionalOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_sheet_additional_options is invalid. Received: " + tag);
          }
          case 433: {
            if ("layout/layout_sheet_generic_0".equals(tag)) {
              return new LayoutSheetGenericBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_sheet_generic is invalid. Received: " + tag);
          }
          case 434: {
            if ("layout/layout_shop_header_0".equals(tag)) {
              return new LayoutShopHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_shop_header is invalid. Received: " + tag);
          }
          case 435: {
            if ("layout/layout_simple_list_item_0".equals(tag)) {
              return new LayoutSimpleListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_simple_list_item is invalid. Received: " + tag);
          }
          case 436: {
            if ("layout/layout_single_filter_item_0".equals(tag)) {
              return new LayoutSingleFilterItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_single_filter_item is invalid. Received: " + tag);
          }
          case 437: {
            if ("layout/layout_single_selection_item_0".equals(tag)) {
              return new LayoutSingleSelectionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_single_selection_item is invalid. Received: " + tag);
          }
          case 438: {
            if ("layout/layout_slot_list_item_0".equals(tag)) {
              return new LayoutSlotListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_slot_list_item is invalid. Received: " + tag);
          }
          case 439: {
            if ("layout/layout_student_card_0".equals(tag)) {
              return new LayoutStudentCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_student_card is invalid. Received: " + tag);
          }
          case 440: {
            if ("layout/layout_submission_status_0".equals(tag)) {
              return new LayoutSubmissionStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_submission_status is invalid. Received: " + tag);
          }
          case 441: {
            if ("layout/layout_tab_admin_category_0".equals(tag)) {
              return new LayoutTabAdminCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tab_admin_category is invalid. Received: " + tag);
          }
          case 442: {
            if ("layout/layout_tab_each_category_0".equals(tag)) {
              return new LayoutTabEachCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tab_each_category is invalid. Received: " + tag);
          }
          case 443: {
            if ("layout/layout_tab_step_0".equals(tag)) {
              return new LayoutTabStepBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tab_step is invalid. Received: " + tag);
          }
          case 444: {
            if ("layout/layout_template_own_message_0".equals(tag)) {
              return new LayoutTemplateOwnMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_template_own_message is invalid. Received: " + tag);
          }
          case 445: {
            if ("layout/layout_template_received_message_0".equals(tag)) {
              return new LayoutTemplateReceivedMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_template_received_message is invalid. Received: " + tag);
          }
          case 446: {
            if ("layout/layout_test_result_0".equals(tag)) {
              return new LayoutTestResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_test_result is invalid. Received: " + tag);
          }
          case 447: {
            if ("layout/layout_tlo_entry_0".equals(tag)) {
              return new LayoutTloEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tlo_entry is invalid. Received: " + tag);
          }
          case 448: {
            if ("layout/layout_update_escalated_0".equals(tag)) {
              return new LayoutUpdateEscalatedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_update_escalated is invalid. Received: " + tag);
          }
          case 449: {
            if ("layout/layout_update_reassigned_0".equals(tag)) {
              return new LayoutUpdateReassignedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_update_reassigned is invalid. Received: " + tag);
          }
          // Case 450 closes group 8. Index 451 opens group 9 in buildLayoutBinding.
          case 450: {
            if ("layout/layout_update_reopened_0".equals(tag)) {
              return new LayoutUpdateReopenedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_update_reopened is invalid. Received: " + tag);
          }
    }
    // Any index outside 401 to 450 falls through the switch to this null.
    return null;
  }

  /**
   * Tenth and last range method. Under getDataBinder's arithmetic, (index - 1) / 50 = 9 covers 451
   * to 500. This is the only group that is not full: its cases stop at 470. The three layouts
   * appended after the alphabetical run live here as 468 to 470. A new layout added at the end of
   * layoutIdToIndex would get its case in this method until index 500.
   */
  private final ViewDataBinding buildLayoutBinding(DataBindingComponent component, View view,
                                                   int localizedLayoutId, Object tag) {
    // Switches on the dense index from layoutIdToIndex, with the same return-or-throw case shape
    // as the other range methods.
    switch(localizedLayoutId) {
      case 451: {
        // Index 451 checks a layout-v21 tag, and its tag-map key has the same prefix.
        if("layout-v21/layout_upload_attachment_0".equals(tag)) {
          return new LayoutUploadAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_attachment is invalid. Received: " + tag);
      }
      case 452: {
        if("layout/layout_user_cart_0".equals(tag)) {
          return new LayoutUserCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_cart is invalid. Received: " + tag);
      }
      case 453: {
        if("layout/layout_user_due_item_0".equals(tag)) {
          return new LayoutUserDueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_due_item is invalid. Received: " + tag);
      }
      case 454: {
        if("layout/layout_user_item_0".equals(tag)) {
          return new LayoutUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_item is invalid. Received: " + tag);
      }
      case 455: {
        if("layout/layout_user_list_item_0".equals(tag)) {
          return new LayoutUserListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_list_item is invalid. Received: " + tag);
      }
      case 456: {
        if("layout/layout_user_selection_0".equals(tag)) {
          return new LayoutUserSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_selection is invalid. Received: " + tag);
      }
      case 457: {
        if("layout/layout_vendor_card_0".equals(tag)) {
          return new LayoutVendorCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_card is invalid. Received: " + tag);
      }
      case 458: {
        if("layout/layout_vendor_header_0".equals(tag)) {
          return new LayoutVendorHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_header is invalid. Received: " + tag);
      }
      case 459: {
        if("layout/layout_vendor_item_listing_0".equals(tag)) {
          return new LayoutVendorItemListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_item_listing is invalid. Received: " + tag);
      }
      case 460: {
        if("layout/layout_vendor_listing_0".equals(tag)) {
          return new LayoutVendorListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_listing is invalid. Received: " + tag);
      }
      case 461: {
        if("layout/layout_vendor_shop_item_0".equals(tag)) {
          return new LayoutVendorShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_shop_item is invalid. Received: " + tag);
      }
      case 462: {
        if("layout/layout_vendor_type_entry_0".equals(tag)) {
          return new LayoutVendorTypeEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_type_entry is invalid. Received: " + tag);
      }
      case 463: {
        if("layout/layout_vendor_types_0".equals(tag)) {
          return new LayoutVendorTypesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_types is invalid. Received: " + tag);
      }
      case 464: {
        if("layout/layout_video_player_0".equals(tag)) {
          return new LayoutVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_player is invalid. Received: " + tag);
      }
      case 465: {
        if("layout/layout_video_preview_0".equals(tag)) {
          return new LayoutVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_preview is invalid. Received: " + tag);
      }
      case 466: {
        // Index 466's tag has neither a layout_ nor an activity_ prefix in the name. Only the
        // exact string matters.
        if("layout/session_list_item_0".equals(tag)) {
          return new SessionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_list_item is invalid. Received: " + tag);
      }
      case 467: {
        if("layout/user_list_item_0".equals(tag)) {
          return new UserListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list_item is invalid. Received: " + tag);
      }
      case 468: {
        // Index 468 is the first of the three appended layouts. Its tag and class follow the usual
        // naming.
        if("layout/activity_leave_console_0".equals(tag)) {
          return new ActivityLeaveConsoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leave_console is invalid. Received: " + tag);
      }
      case 469: {
        if("layout/activity_leave_request_details_0".equals(tag)) {
          // The tag is for activity_leave_request_details, but the class constructed is
          // LeaveRequestDetailsBindingImpl. The pairing rests on this line alone, so renaming
          // either side means editing here.
          return new LeaveRequestDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leave_request_details is invalid. Received: " + tag);
      }
      case 470: {
        // Index 470 builds EPortfolioBindingImpl for the activity_eportfolio tag. This is the
        // highest index the table defines.
        if("layout/activity_eportfolio_0".equals(tag)) {
          return new EPortfolioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eportfolio is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids in the 451..500 group with no case here, which is 471 to 500
    // given the 470 entries the lookup is sized for.
    return null;
  }

  /**
   * Reports the mappers this one depends on. Here the list holds one androidx base-adapters mapper
   * and nothing from this app.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base-adapters mapper is created on each call; this method keeps no
    // reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A new ArrayList is built per call, so each caller gets its own list.
    return result;
  }

  /**
   * Main entry point: an R.layout id goes in, and a binding or null comes out. The steps run in a
   * fixed order: translate the id to an index, require a tag, then dispatch by group. A layout
   * absent from layoutIdToIndex returns null before the view is inspected, so views of layouts
   * with no data binding never need a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id absent from the table, and the next test treats 0 as
    // unknown.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Any positive value is a real index, 1 to 470 in the current table.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the range method tests the same object that was
      // checked for null here.
      final Object tag = view.getTag();
      // A null tag is a different failure from a wrong tag. It is reported here as a plain
      // RuntimeException. A non-null tag that matches no case is reported by the range method as
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one builder method per group
      switch((localizedLayoutId - 1) / 50) {
        // Indexes 1 to 50. Example: 37 gives (37 - 1) / 50 = 0.
        case 0: {
          // The range method's result is returned directly, so its null and its exceptions reach
          // the caller unchanged.
          return getBindingForLayoutsUpTo50(component, view, localizedLayoutId, tag);
        }
        // Indexes 51 to 100. Example: 68 gives 67 / 50 = 1.
        case 1: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        // Indexes 101 to 150. Example: 121 gives 120 / 50 = 2.
        case 2: {
          return createBinding(component, view, localizedLayoutId, tag);
        }
        // Indexes 151 to 200. Example: 169 gives 168 / 50 = 3.
        case 3: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        // Indexes 201 to 250. Example: 207 gives 206 / 50 = 4.
        case 4: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Indexes 251 to 300. Example: 300 gives 299 / 50 = 5.
        case 5: {
          return createBindingForLayout2(component, view, localizedLayoutId, tag);
        }
        // Indexes 301 to 350. Example: 301 gives 300 / 50 = 6.
        case 6: {
          return createLayoutBinding301To350(component, view, localizedLayoutId, tag);
        }
        // Indexes 351 to 400. Example: 383 gives 382 / 50 = 7.
        case 7: {
          return createLayoutBinding351To400(component, view, localizedLayoutId, tag);
        }
        // Indexes 401 to 450. Example: 432 gives 431 / 50 = 8.
        case 8: {
          return createBindingForLayoutId(component, view, localizedLayoutId, tag);
        }
        // Indexes 451 to 500. Example: 470 gives 469 / 50 = 9. The switch has no case for any
        // group above 9.
        case 9: {
          return buildLayoutBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout, whose index is 0. It is also reached for a positive index
    // whose group has no case: 501 would give (501 - 1) / 50 = 10. A range method's own null is
    // returned from inside its case, not here.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched. HashMap would accept a null key,
    // but 0 is the value used for every miss.
    if (tag == null) {
      // 0 is the "not found" value for both a null tag and an unknown one, so callers cannot tell
      // the two apart.
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys makes the JVM run that class's static block. The
    // map is built on the first call to this method, not when DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int. When tmpVal is null, the 0 branch is taken and tmpVal is never
    // unboxed, so an unknown tag gives 0 rather than a NullPointerException. Example:
    // "layout-large/activity_faculty_attendance_0" returns the same id as the plain tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form of getDataBinder. It never constructs a binding; its only effect is the tag check
   * below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // All four conditions must hold for it to throw: a non-null array, a non-empty array, a layout
    // known to layoutIdToIndex, and a first view with no tag. Because && short-circuits, views[0]
    // is read only after the length test. Only the first view's tag is examined.
    if(views != null && views.length != 0 && layoutIdToIndex.get(layoutId) > 0
        && views[0].getTag() == null) {
      // Same message as the single-view form, so both forms report an absent tag the same way.
      throw new RuntimeException("view must have a tag");
    }
    // Returned for every input that did not throw, including known layouts whose first view has a
    // tag.
    return null;
  }

  /**
   * Maps an integer id to the property name stored for it in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id that was never put, so any id outside 0 to 71 yields
    // null rather than an exception. Example: 42 gives "name"; 72 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    // The null from an unknown id is passed straight to the caller.
    return tmpVal;
  }

  /**
   * Holder class. The JVM builds its table the first time sKeys is read, which happens on the
   * first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * 72 is both the capacity and the entry count: ids 0 to 71 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(72);

    static {
      // Id 0 maps to "_all" and sits apart from the names that follow.
      sKeys.put(0, "_all");
      // From id 1 onward, the names run in ascending alphabetical order as written, so each id
      // reflects a position in that order. Inserting a name would shift every later id by one.
      sKeys.put(1, "action");
      sKeys.put(2, "amount");
      sKeys.put(3, "available");
      sKeys.put(4, "chc_request_id");
      sKeys.put(5, "code");
      sKeys.put(6, "comment");
      sKeys.put(7, "content");
      sKeys.put(8, "costCenter");
      sKeys.put(9, "costCenterForm");
      sKeys.put(10, "count");
      sKeys.put(11, "currency");
      sKeys.put(12, "date");
      sKeys.put(13, "department");
      sKeys.put(14, "description");
      sKeys.put(15, "due");
      sKeys.put(16, "email");
      sKeys.put(17, "ends");
      sKeys.put(18, "error");
      sKeys.put(19, "eventDetailsInfo");
      sKeys.put(20, "eventParticipant");
      sKeys.put(21, "excessPayment");
      sKeys.put(22, "faculty");
      sKeys.put(23, "feeItemVM");
      sKeys.put(24, "feePlan");
      sKeys.put(25, "footer");
      sKeys.put(26, "gatePassEntry");
      sKeys.put(27, "header");
      sKeys.put(28, "hint");
      sKeys.put(29, "icon");
      sKeys.put(30, "isActionsRequired");
      sKeys.put(31, "isImagePresent");
      sKeys.put(32, "isLoading");
      sKeys.put(33, "isNegativeAction");
      sKeys.put(34, "isSelected");
      sKeys.put(35, "key");
      sKeys.put(36, "kpi");
      sKeys.put(37, "level");
      sKeys.put(38, "listEmpty");
      sKeys.put(39, "message");
      sKeys.put(40, "mode");
      sKeys.put(41, "modified");
      sKeys.put(42, "name");
      sKeys.put(43, "negativeContent");
      sKeys.put(44, "note");
      sKeys.put(45, "paid");
      sKeys.put(46, "partial");
      sKeys.put(47, "partialEmpty");
      sKeys.put(48, "partialPayment");
      sKeys.put(49, "paymentDetails");
      sKeys.put(50, "penalty");
      sKeys.put(51, "positiveContent");
      sKeys.put(52, "progress");
      sKeys.put(53, "prompt");
      sKeys.put(54, "quantity");
      sKeys.put(55, "regID");
      sKeys.put(56, "rollNumber");
      sKeys.put(57, "showActionButton");
      sKeys.put(58, "showAnimation");
      sKeys.put(59, "showLoading");
      sKeys.put(60, "specialisation");
      sKeys.put(61, "status");
      sKeys.put(62, "student");
      sKeys.put(63, "time");
      sKeys.put(64, "title");
      sKeys.put(65, "tlo");
      sKeys.put(66, "total");
      sKeys.put(67, "totalAmount");
      sKeys.put(68, "type");
      sKeys.put(69, "user");
      sKeys.put(70, "value");
      // 71 is the highest id; convertBrIdToString returns null for anything above it.
      sKeys.put(71, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-id map used by getLayoutId. It is built only when that method first
   * reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 469 is only the initial capacity. The block puts 472 entries, 470 layouts plus two extra
     * tags for activity_faculty_attendance. HashMap resizes when needed, so this number does not
     * limit the contents.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(469);

    static {
      // Keys are the same tag literals the range methods test. Values are R.layout ids, not dense
      // indexes, so a value returned by getLayoutId can be passed to getDataBinder.
      sKeys.put("layout/abstract_activity_0", com.privatra.collpoll.R.layout.abstract_activity);
      sKeys.put("layout/activity_add_asset_0", com.privatra.collpoll.R.layout.activity_add_asset);
      sKeys.put("layout/activity_add_product_0", com.privatra.collpoll.R.layout.activity_add_product);
      sKeys.put("layout/activity_admin_shop_selection_0", com.privatra.collpoll.R.layout.activity_admin_shop_selection);
      sKeys.put("layout/activity_allot_asset_0", com.privatra.collpoll.R.layout.activity_allot_asset);
      sKeys.put("layout/activity_ask_more_questions_0", com.privatra.collpoll.R.layout.activity_ask_more_questions);
      sKeys.put("layout/activity_ask_question_0", com.privatra.collpoll.R.layout.activity_ask_question);
      sKeys.put("layout/activity_asset_categories_0", com.privatra.collpoll.R.layout.activity_asset_categories);
      sKeys.put("layout/activity_asset_details_0", com.privatra.collpoll.R.layout.activity_asset_details);
      sKeys.put("layout/activity_asset_media_preview_0", com.privatra.collpoll.R.layout.activity_asset_media_preview);
      sKeys.put("layout/activity_asset_search_0", com.privatra.collpoll.R.layout.activity_asset_search);
      // The layout-v21 tag is the only key for activity_chc_calendar, matching case 12.
      sKeys.put("layout-v21/activity_chc_calendar_0", com.privatra.collpoll.R.layout.activity_chc_calendar);
      sKeys.put("layout/activity_chc_date_picker_0", com.privatra.collpoll.R.layout.activity_chc_date_picker);
      sKeys.put("layout/activity_chcqrcode_0", com.privatra.collpoll.R.layout.activity_chcqrcode);
      sKeys.put("layout/activity_class_group_details_0", com.privatra.collpoll.R.layout.activity_class_group_details);
      sKeys.put("layout/activity_classroom_resources_0", com.privatra.collpoll.R.layout.activity_classroom_resources);
      sKeys.put("layout/activity_clubs_and_chapters_0", com.privatra.collpoll.R.layout.activity_clubs_and_chapters);
      sKeys.put("layout/activity_compose_payment_proof_0", com.privatra.collpoll.R.layout.activity_compose_payment_proof);
      sKeys.put("layout/activity_compose_service_request_0", com.privatra.collpoll.R.layout.activity_compose_service_request);
      sKeys.put("layout/activity_cost_center_items_0", com.privatra.collpoll.R.layout.activity_cost_center_items);
      sKeys.put("layout/activity_cost_item_confirmation_0", com.privatra.collpoll.R.layout.activity_cost_item_confirmation);
      sKeys.put("layout/activity_course_redirection_0", com.privatra.collpoll.R.layout.activity_course_redirection);
      sKeys.put("layout/activity_course_result_0", com.privatra.collpoll.R.layout.activity_course_result);
      sKeys.put("layout/activity_course_work_0", com.privatra.collpoll.R.layout.activity_course_work);
      sKeys.put("layout/activity_create_discussion_0", com.privatra.collpoll.R.layout.activity_create_discussion);
      sKeys.put("layout/activity_create_notice_0", com.privatra.collpoll.R.layout.activity_create_notice);
      sKeys.put("layout/activity_create_session_0", com.privatra.collpoll.R.layout.activity_create_session);
      sKeys.put("layout/activity_discussion_details_0", com.privatra.collpoll.R.layout.activity_discussion_details);
      sKeys.put("layout/activity_drive_home_0", com.privatra.collpoll.R.layout.activity_drive_home);
      sKeys.put("layout/activity_drive_media_preview_0", com.privatra.collpoll.R.layout.activity_drive_media_preview);
      sKeys.put("layout/activity_event_management_0", com.privatra.collpoll.R.layout.activity_event_management);
      sKeys.put("layout/activity_event_management_console_options_0", com.privatra.collpoll.R.layout.activity_event_management_console_options);
      sKeys.put("layout/activity_exam_enrolment_0", com.privatra.collpoll.R.layout.activity_exam_enrolment);
      sKeys.put("layout/activity_exam_listing_0", com.privatra.collpoll.R.layout.activity_exam_listing);
      sKeys.put("layout/activity_exam_summary_0", com.privatra.collpoll.R.layout.activity_exam_summary);
      sKeys.put("layout/activity_external_gateway_details_0", com.privatra.collpoll.R.layout.activity_external_gateway_details);
      // Three keys map to one id: the large, xlarge and plain tags all give
      // R.layout.activity_faculty_attendance. Values may repeat in this map. Keys may not: a
      // repeated key would overwrite the earlier value silently.
      sKeys.put("layout-large/activity_faculty_attendance_0", com.privatra.collpoll.R.layout.activity_faculty_attendance);
      sKeys.put("layout-xlarge/activity_faculty_attendance_0", com.privatra.collpoll.R.layout.activity_faculty_attendance);
      sKeys.put("layout/activity_faculty_attendance_0", com.privatra.collpoll.R.layout.activity_faculty_attendance);
      sKeys.put("layout/activity_feedback_course_details_0", com.privatra.collpoll.R.layout.activity_feedback_course_details);
      sKeys.put("layout/activity_feedback_courses_0", com.privatra.collpoll.R.layout.activity_feedback_courses);
      sKeys.put("layout/activity_feedback_sessions_0", com.privatra.collpoll.R.layout.activity_feedback_sessions);
      sKeys.put("layout/activity_gate_pass_0", com.privatra.collpoll.R.layout.activity_gate_pass);
      sKeys.put("layout/activity_gateway_selection_0", com.privatra.collpoll.R.layout.activity_gateway_selection);
      sKeys.put("layout/activity_google_sign_in_0", com.privatra.collpoll.R.layout.activity_google_sign_in);
      sKeys.put("layout/activity_group_assignment_details_0", com.privatra.collpoll.R.layout.activity_group_assignment_details);
      sKeys.put("layout/activity_group_details_0", com.privatra.collpoll.R.layout.activity_group_details);
      sKeys.put("layout/activity_group_submissions_list_0", com.privatra.collpoll.R.layout.activity_group_submissions_list);
      sKeys.put("layout/activity_home_0", com.privatra.collpoll.R.layout.activity_home);
      sKeys.put("layout/activity_hostel_attendance_0", com.privatra.collpoll.R.layout.activity_hostel_attendance);
      sKeys.put("layout/activity_image_crop_0", com.privatra.collpoll.R.layout.activity_image_crop);
      sKeys.put("layout/activity_image_preview_0", com.privatra.collpoll.R.layout.activity_image_preview);
      sKeys.put("layout/activity_marketplace_live_console_0", com.privatra.collpoll.R.layout.activity_marketplace_live_console);
      sKeys.put("layout/activity_marketplace_order_details_0", com.privatra.collpoll.R.layout.activity_marketplace_order_details);
      sKeys.put("layout/activity_marketplace_qr_result_0", com.privatra.collpoll.R.layout.activity_marketplace_qr_result);
      sKeys.put("layout/activity_marketplace_student_history_0", com.privatra.collpoll.R.layout.activity_marketplace_student_history);
      sKeys.put("layout/activity_marketplace_student_home_0", com.privatra.collpoll.R.layout.activity_marketplace_student_home);
      sKeys.put("layout/activity_marketplace_student_search_0", com.privatra.collpoll.R.layout.activity_marketplace_student_search);
      sKeys.put("layout/activity_offline_payment_proof_0", com.privatra.collpoll.R.layout.activity_offline_payment_proof);
      sKeys.put("layout/activity_online_exam_0", com.privatra.collpoll.R.layout.activity_online_exam);
      sKeys.put("layout/activity_opportunity_list_0", com.privatra.collpoll.R.layout.activity_opportunity_list);
      sKeys.put("layout/activity_pay_in_instalments_0", com.privatra.collpoll.R.layout.activity_pay_in_instalments);
      sKeys.put("layout/activity_pay_other_amount_0", com.privatra.collpoll.R.layout.activity_pay_other_amount);
      sKeys.put("layout/activity_payment_gateway_0", com.privatra.collpoll.R.layout.activity_payment_gateway);
      sKeys.put("layout/activity_payment_history_0", com.privatra.collpoll.R.layout.activity_payment_history);
      sKeys.put("layout/activity_payment_order_confirmation_0", com.privatra.collpoll.R.layout.activity_payment_order_confirmation);
      sKeys.put("layout/activity_payments_0", com.privatra.collpoll.R.layout.activity_payments);
      sKeys.put("layout/activity_placements_0", com.privatra.collpoll.R.layout.activity_placements);
      sKeys.put("layout/activity_product_asset_list_0", com.privatra.collpoll.R.layout.activity_product_asset_list);
      // Key for index 68; it keeps the layout-v21 prefix.
      sKeys.put("layout-v21/activity_quiz_attempt_v2_0", com.privatra.collpoll.R.layout.activity_quiz_attempt_v2);
      sKeys.put("layout/activity_quiz_listing_0", com.privatra.collpoll.R.layout.activity_quiz_listing);
      sKeys.put("layout/activity_register_placement_cycle_0", com.privatra.collpoll.R.layout.activity_register_placement_cycle);
      sKeys.put("layout/activity_return_asset_0", com.privatra.collpoll.R.layout.activity_return_asset);
      sKeys.put("layout/activity_search_user_0", com.privatra.collpoll.R.layout.activity_search_user);
      sKeys.put("layout/activity_search_user_multi_select_0", com.privatra.collpoll.R.layout.activity_search_user_multi_select);
      sKeys.put("layout/activity_shopping_cart_0", com.privatra.collpoll.R.layout.activity_shopping_cart);
      sKeys.put("layout/activity_single_selection_0", com.privatra.collpoll.R.layout.activity_single_selection);
      sKeys.put("layout/activity_staff_attendance_0", com.privatra.collpoll.R.layout.activity_staff_attendance);
      sKeys.put("layout/activity_staff_attendance_face_scan_0", com.privatra.collpoll.R.layout.activity_staff_attendance_face_scan);
      sKeys.put("layout/activity_staff_attendance_scanner_0", com.privatra.collpoll.R.layout.activity_staff_attendance_scanner);
      sKeys.put("layout/activity_student_form_0", com.privatra.collpoll.R.layout.activity_student_form);
      sKeys.put("layout/activity_student_grade_sheet_0", com.privatra.collpoll.R.layout.activity_student_grade_sheet);
      sKeys.put("layout-v21/activity_student_quiz_result_0", com.privatra.collpoll.R.layout.activity_student_quiz_result);
      sKeys.put("layout/activity_t_l_o_selection_0", com.privatra.collpoll.R.layout.activity_t_l_o_selection);
      sKeys.put("layout/activity_timed_quiz_attempt_0", com.privatra.collpoll.R.layout.activity_timed_quiz_attempt);
      sKeys.put("layout/activity_timed_quiz_detail_0", com.privatra.collpoll.R.layout.activity_timed_quiz_detail);
      sKeys.put("layout/activity_user_due_0", com.privatra.collpoll.R.layout.activity_user_due);
      sKeys.put("layout/activity_user_verification_0", com.privatra.collpoll.R.layout.activity_user_verification);
      sKeys.put("layout/activity_vendor_category_0", com.privatra.collpoll.R.layout.activity_vendor_category);
      sKeys.put("layout/activity_vendor_listing_0", com.privatra.collpoll.R.layout.activity_vendor_listing);
      sKeys.put("layout/activity_venue_booking_administration_0", com.privatra.collpoll.R.layout.activity_venue_booking_administration);
      sKeys.put("layout/classroom_item_resource_0", com.privatra.collpoll.R.layout.classroom_item_resource);
      sKeys.put("layout/classroom_tab_resource_0", com.privatra.collpoll.R.layout.classroom_tab_resource);
      sKeys.put("layout/collpoll_webview_dialog_0", com.privatra.collpoll.R.layout.collpoll_webview_dialog);
      sKeys.put("layout/discussion_list_item_0", com.privatra.collpoll.R.layout.discussion_list_item);
      sKeys.put("layout/fragment_asset_details_0", com.privatra.collpoll.R.layout.fragment_asset_details);
      sKeys.put("layout/fragment_asset_home_0", com.privatra.collpoll.R.layout.fragment_asset_home);
      sKeys.put("layout/fragment_asset_media_preview_0", com.privatra.collpoll.R.layout.fragment_asset_media_preview);
      sKeys.put("layout/fragment_asset_single_list_0", com.privatra.collpoll.R.layout.fragment_asset_single_list);
      sKeys.put("layout/fragment_bottom_sheet_add_uom_0", com.privatra.collpoll.R.layout.fragment_bottom_sheet_add_uom);
      sKeys.put("layout-v21/fragment_bottom_sheet_feedback_0", com.privatra.collpoll.R.layout.fragment_bottom_sheet_feedback);
      sKeys.put("layout/fragment_bottom_sheet_ivr_0", com.privatra.collpoll.R.layout.fragment_bottom_sheet_ivr);
      sKeys.put("layout/fragment_bottom_sheet_prompt_0", com.privatra.collpoll.R.layout.fragment_bottom_sheet_prompt);
      sKeys.put("layout/fragment_bottom_sheet_rating_0", com.privatra.collpoll.R.layout.fragment_bottom_sheet_rating);
      sKeys.put("layout/fragment_bottom_sheet_reopen_0", com.privatra.collpoll.R.layout.fragment_bottom_sheet_reopen);
      sKeys.put("layout/fragment_bottom_sheet_single_action_0", com.privatra.collpoll.R.layout.fragment_bottom_sheet_single_action);
      sKeys.put("layout/fragment_bottom_sheet_slots_0", com.privatra.collpoll.R.layout.fragment_bottom_sheet_slots);
      sKeys.put("layout-v21/fragment_bottom_sheet_updates_0", com.privatra.collpoll.R.layout.fragment_bottom_sheet_updates);
      sKeys.put("layout-v21/fragment_cancel_session_0", com.privatra.collpoll.R.layout.fragment_cancel_session);
      sKeys.put("layout/fragment_chc_single_list_0", com.privatra.collpoll.R.layout.fragment_chc_single_list);
      sKeys.put("layout/fragment_chccancelled_requests_0", com.privatra.collpoll.R.layout.fragment_chccancelled_requests);
      sKeys.put("layout/fragment_classroom_students_list_0", com.privatra.collpoll.R.layout.fragment_classroom_students_list);
      sKeys.put("layout/fragment_conversation_history_0", com.privatra.collpoll.R.layout.fragment_conversation_history);
      sKeys.put("layout/fragment_cost_center_item_details_0", com.privatra.collpoll.R.layout.fragment_cost_center_item_details);
      sKeys.put("layout/fragment_cost_center_items_0", com.privatra.collpoll.R.layout.fragment_cost_center_items);
      sKeys.put("layout/fragment_country_list_0", com.privatra.collpoll.R.layout.fragment_country_list);
      sKeys.put("layout/fragment_create_session_0", com.privatra.collpoll.R.layout.fragment_create_session);
      sKeys.put("layout/fragment_discussion_forum_0", com.privatra.collpoll.R.layout.fragment_discussion_forum);
      sKeys.put("layout/fragment_drive_options_0", com.privatra.collpoll.R.layout.fragment_drive_options);
      sKeys.put("layout/fragment_dynamic_option_0", com.privatra.collpoll.R.layout.fragment_dynamic_option);
      sKeys.put("layout/fragment_element_options_0", com.privatra.collpoll.R.layout.fragment_element_options);
      sKeys.put("layout/fragment_event_management_console_0", com.privatra.collpoll.R.layout.fragment_event_management_console);
      sKeys.put("layout/fragment_event_management_create_direct_messaging_group_0", com.privatra.collpoll.R.layout.fragment_event_management_create_direct_messaging_group);
      sKeys.put("layout/fragment_event_management_organisers_0", com.privatra.collpoll.R.layout.fragment_event_management_organisers);
      sKeys.put("layout/fragment_event_management_participants_0", com.privatra.collpoll.R.layout.fragment_event_management_participants);
      sKeys.put("layout/fragment_event_management_payment_details_0", com.privatra.collpoll.R.layout.fragment_event_management_payment_details);
      sKeys.put("layout/fragment_exam_instructions_0", com.privatra.collpoll.R.layout.fragment_exam_instructions);
      sKeys.put("layout/fragment_exam_listing_0", com.privatra.collpoll.R.layout.fragment_exam_listing);
      sKeys.put("layout/fragment_fee_dynamic_component_0", com.privatra.collpoll.R.layout.fragment_fee_dynamic_component);
      sKeys.put("layout/fragment_feedback_template_question_0", com.privatra.collpoll.R.layout.fragment_feedback_template_question);
      sKeys.put("layout/fragment_file_picker_0", com.privatra.collpoll.R.layout.fragment_file_picker);
      sKeys.put("layout/fragment_filter_options_0", com.privatra.collpoll.R.layout.fragment_filter_options);
      sKeys.put("layout/fragment_gateway_listing_0", com.privatra.collpoll.R.layout.fragment_gateway_listing);
      sKeys.put("layout/fragment_generic_bottom_sheet_0", com.privatra.collpoll.R.layout.fragment_generic_bottom_sheet);
      sKeys.put("layout/fragment_grade_details_0", com.privatra.collpoll.R.layout.fragment_grade_details);
      sKeys.put("layout/fragment_hostel_option_0", com.privatra.collpoll.R.layout.fragment_hostel_option);
      sKeys.put("layout/fragment_initial_poll_options_0", com.privatra.collpoll.R.layout.fragment_initial_poll_options);
      sKeys.put("layout/fragment_loan_confirmation_0", com.privatra.collpoll.R.layout.fragment_loan_confirmation);
      sKeys.put("layout/fragment_message_list_0", com.privatra.collpoll.R.layout.fragment_message_list);
      sKeys.put("layout/fragment_multi_factor_authentication_0", com.privatra.collpoll.R.layout.fragment_multi_factor_authentication);
      sKeys.put("layout/fragment_opportunity_apply_0", com.privatra.collpoll.R.layout.fragment_opportunity_apply);
      sKeys.put("layout/fragment_opportunity_detail_0", com.privatra.collpoll.R.layout.fragment_opportunity_detail);
      sKeys.put("layout/fragment_order_confirmation_0", com.privatra.collpoll.R.layout.fragment_order_confirmation);
      sKeys.put("layout/fragment_partial_payment_0", com.privatra.collpoll.R.layout.fragment_partial_payment);
      sKeys.put("layout/fragment_pending_due_item_0", com.privatra.collpoll.R.layout.fragment_pending_due_item);
      sKeys.put("layout/fragment_pending_dues_0", com.privatra.collpoll.R.layout.fragment_pending_dues);
      sKeys.put("layout/fragment_profile_card_0", com.privatra.collpoll.R.layout.fragment_profile_card);
      sKeys.put("layout/fragment_quiz_listing_0", com.privatra.collpoll.R.layout.fragment_quiz_listing);
      sKeys.put("layout/fragment_quiz_mtf_attempt_0", com.privatra.collpoll.R.layout.fragment_quiz_mtf_attempt);
      sKeys.put("layout/fragment_quiz_result_0", com.privatra.collpoll.R.layout.fragment_quiz_result);
      sKeys.put("layout/fragment_session_list_0", com.privatra.collpoll.R.layout.fragment_session_list);
      sKeys.put("layout/fragment_session_single_list_0", com.privatra.collpoll.R.layout.fragment_session_single_list);
      // Order in this block does not affect lookups, since HashMap does not use insertion order.
      // Only the key text and the value matter.
      sKeys.put("layout/fragment_share_post_0", com.privatra.collpoll.R.layout.fragment_share_post);
      sKeys.put("layout/fragment_simple_list_0", com.privatra.collpoll.R.layout.fragment_simple_list);
      sKeys.put("layout/fragment_single_list_0", com.privatra.collpoll.R.layout.fragment_single_list);
      sKeys.put("layout/fragment_single_message_0", com.privatra.collpoll.R.layout.fragment_single_message);
      sKeys.put("layout/fragment_staff_attendance_confirmation_0", com.privatra.collpoll.R.layout.fragment_staff_attendance_confirmation);
      sKeys.put("layout/fragment_staff_attendance_face_0", com.privatra.collpoll.R.layout.fragment_staff_attendance_face);
      sKeys.put("layout/fragment_staff_attendance_qr_0", com.privatra.collpoll.R.layout.fragment_staff_attendance_qr);
      sKeys.put("layout/fragment_student_selection_dialog_0", com.privatra.collpoll.R.layout.fragment_student_selection_dialog);
      sKeys.put("layout/fragment_tab_bank_0", com.privatra.collpoll.R.layout.fragment_tab_bank);
      sKeys.put("layout/fragment_tab_my_opportunity_0", com.privatra.collpoll.R.layout.fragment_tab_my_opportunity);
      sKeys.put("layout/fragment_tab_opportunity_0", com.privatra.collpoll.R.layout.fragment_tab_opportunity);
      sKeys.put("layout/fragment_template_poll_options_0", com.privatra.collpoll.R.layout.fragment_template_poll_options);
      sKeys.put("layout/fragment_timed_question_0", com.privatra.collpoll.R.layout.fragment_timed_question);
      sKeys.put("layout/fragment_transport_option_0", com.privatra.collpoll.R.layout.fragment_transport_option);
      sKeys.put("layout/fragment_user_list_0", com.privatra.collpoll.R.layout.fragment_user_list);
      sKeys.put("layout/group_resource_item_0", com.privatra.collpoll.R.layout.group_resource_item);
      sKeys.put("layout/group_student_item_0", com.privatra.collpoll.R.layout.group_student_item);
      sKeys.put("layout/item_choice_flexbox_0", com.privatra.collpoll.R.layout.item_choice_flexbox);
      sKeys.put("layout-v21/item_radio_button_0", com.privatra.collpoll.R.layout.item_radio_button);
      sKeys.put("layout/layout_academic_due_item_0", com.privatra.collpoll.R.layout.layout_academic_due_item);
      sKeys.put("layout/layout_academic_fee_0", com.privatra.collpoll.R.layout.layout_academic_fee);
      sKeys.put("layout/layout_academic_fee_header_item_0", com.privatra.collpoll.R.layout.layout_academic_fee_header_item);
      sKeys.put("layout/layout_academic_fee_list_item_0", com.privatra.collpoll.R.layout.layout_academic_fee_list_item);
      sKeys.put("layout/layout_academic_fee_list_item_entry_0", com.privatra.collpoll.R.layout.layout_academic_fee_list_item_entry);
      sKeys.put("layout/layout_academic_fee_single_item_0", com.privatra.collpoll.R.layout.layout_academic_fee_single_item);
      sKeys.put("layout/layout_academic_fee_v2_header_item_0", com.privatra.collpoll.R.layout.layout_academic_fee_v2_header_item);
      sKeys.put("layout/layout_academic_fee_v2_list_item_0", com.privatra.collpoll.R.layout.layout_academic_fee_v2_list_item);
      sKeys.put("layout/layout_academic_fee_v2_list_item_entry_0", com.privatra.collpoll.R.layout.layout_academic_fee_v2_list_item_entry);
      sKeys.put("layout/layout_academic_fee_v2_single_item_0", com.privatra.collpoll.R.layout.layout_academic_fee_v2_single_item);
      sKeys.put("layout/layout_academic_history_item_0", com.privatra.collpoll.R.layout.layout_academic_history_item);
      sKeys.put("layout/layout_add_asset_form_0", com.privatra.collpoll.R.layout.layout_add_asset_form);
      sKeys.put("layout/layout_admin_each_item_0", com.privatra.collpoll.R.layout.layout_admin_each_item);
      sKeys.put("layout/layout_admin_history_0", com.privatra.collpoll.R.layout.layout_admin_history);
      sKeys.put("layout/layout_admin_items_0", com.privatra.collpoll.R.layout.layout_admin_items);
      sKeys.put("layout/layout_admin_orders_0", com.privatra.collpoll.R.layout.layout_admin_orders);
      sKeys.put("layout/layout_allotment_date_0", com.privatra.collpoll.R.layout.layout_allotment_date);
      sKeys.put("layout/layout_allotment_mode_0", com.privatra.collpoll.R.layout.layout_allotment_mode);
      sKeys.put("layout/layout_allotment_network_user_0", com.privatra.collpoll.R.layout.layout_allotment_network_user);
      sKeys.put("layout/layout_allotment_resource_0", com.privatra.collpoll.R.layout.layout_allotment_resource);
      sKeys.put("layout/layout_allotment_select_user_0", com.privatra.collpoll.R.layout.layout_allotment_select_user);
      sKeys.put("layout/layout_allotment_single_select_0", com.privatra.collpoll.R.layout.layout_allotment_single_select);
      sKeys.put("layout/layout_allotment_text_multiline_0", com.privatra.collpoll.R.layout.layout_allotment_text_multiline);
      sKeys.put("layout/layout_allotment_user_0", com.privatra.collpoll.R.layout.layout_allotment_user);
      sKeys.put("layout/layout_app_rating_0", com.privatra.collpoll.R.layout.layout_app_rating);
      sKeys.put("layout/layout_asset_allotment_info_0", com.privatra.collpoll.R.layout.layout_asset_allotment_info);
      sKeys.put("layout/layout_asset_department_info_0", com.privatra.collpoll.R.layout.layout_asset_department_info);
      sKeys.put("layout/layout_asset_detail_category_0", com.privatra.collpoll.R.layout.layout_asset_detail_category);
      sKeys.put("layout/layout_asset_detail_qr_0", com.privatra.collpoll.R.layout.layout_asset_detail_qr);
      sKeys.put("layout/layout_asset_details_media_0", com.privatra.collpoll.R.layout.layout_asset_details_media);
      sKeys.put("layout/layout_asset_details_resorce_0", com.privatra.collpoll.R.layout.layout_asset_details_resorce);
      sKeys.put("layout/layout_asset_details_single_0", com.privatra.collpoll.R.layout.layout_asset_details_single);
      sKeys.put("layout/layout_asset_each_header_0", com.privatra.collpoll.R.layout.layout_asset_each_header);
      sKeys.put("layout/layout_asset_form_amount_0", com.privatra.collpoll.R.layout.layout_asset_form_amount);
      sKeys.put("layout/layout_asset_form_date_0", com.privatra.collpoll.R.layout.layout_asset_form_date);
      sKeys.put("layout/layout_asset_form_document_0", com.privatra.collpoll.R.layout.layout_asset_form_document);
      sKeys.put("layout/layout_asset_form_switch_0", com.privatra.collpoll.R.layout.layout_asset_form_switch);
      sKeys.put("layout/layout_asset_form_text_0", com.privatra.collpoll.R.layout.layout_asset_form_text);
      sKeys.put("layout/layout_asset_form_text_area_0", com.privatra.collpoll.R.layout.layout_asset_form_text_area);
      sKeys.put("layout/layout_asset_form_toggle_0", com.privatra.collpoll.R.layout.layout_asset_form_toggle);
      sKeys.put("layout/layout_asset_insurance_info_0", com.privatra.collpoll.R.layout.layout_asset_insurance_info);
      sKeys.put("layout/layout_asset_maintenance_info_0", com.privatra.collpoll.R.layout.layout_asset_maintenance_info);
      sKeys.put("layout/layout_asset_mapping_value_0", com.privatra.collpoll.R.layout.layout_asset_mapping_value);
      sKeys.put("layout/layout_asset_member_info_0", com.privatra.collpoll.R.layout.layout_asset_member_info);
      sKeys.put("layout/layout_asset_multiple_top_0", com.privatra.collpoll.R.layout.layout_asset_multiple_top);
      sKeys.put("layout/layout_asset_product_0", com.privatra.collpoll.R.layout.layout_asset_product);
      sKeys.put("layout/layout_asset_product_description_0", com.privatra.collpoll.R.layout.layout_asset_product_description);
      sKeys.put("layout/layout_asset_product_info_0", com.privatra.collpoll.R.layout.layout_asset_product_info);
      sKeys.put("layout/layout_asset_purchase_info_0", com.privatra.collpoll.R.layout.layout_asset_purchase_info);
      sKeys.put("layout/layout_asset_remaining_count_0", com.privatra.collpoll.R.layout.layout_asset_remaining_count);
      sKeys.put("layout/layout_asset_scrapped_info_0", com.privatra.collpoll.R.layout.layout_asset_scrapped_info);
      sKeys.put("layout/layout_asset_single_top_0", com.privatra.collpoll.R.layout.layout_asset_single_top);
      sKeys.put("layout/layout_asset_sold_info_0", com.privatra.collpoll.R.layout.layout_asset_sold_info);
      sKeys.put("layout/layout_asset_warranty_info_0", com.privatra.collpoll.R.layout.layout_asset_warranty_info);
      sKeys.put("layout/layout_assignment_equation_0", com.privatra.collpoll.R.layout.layout_assignment_equation);
      sKeys.put("layout/layout_assignment_group_0", com.privatra.collpoll.R.layout.layout_assignment_group);
      sKeys.put("layout/layout_assignment_header_0", com.privatra.collpoll.R.layout.layout_assignment_header);
      sKeys.put("layout/layout_assignment_related_class_0", com.privatra.collpoll.R.layout.layout_assignment_related_class);
      sKeys.put("layout/layout_assignment_resources_0", com.privatra.collpoll.R.layout.layout_assignment_resources);
      sKeys.put("layout/layout_assignment_single_entry_0", com.privatra.collpoll.R.layout.layout_assignment_single_entry);
      sKeys.put("layout/layout_attachment_options_0", com.privatra.collpoll.R.layout.layout_attachment_options);
      sKeys.put("layout/layout_bottomsheet_category_item_0", com.privatra.collpoll.R.layout.layout_bottomsheet_category_item);
      sKeys.put("layout/layout_bottomsheet_list_item_0", com.privatra.collpoll.R.layout.layout_bottomsheet_list_item);
      sKeys.put("layout/layout_cancelled_order_0", com.privatra.collpoll.R.layout.layout_cancelled_order);
      sKeys.put("layout/layout_cart_item_0", com.privatra.collpoll.R.layout.layout_cart_item);
      sKeys.put("layout/layout_cart_payment_item_0", com.privatra.collpoll.R.layout.layout_cart_payment_item);
      sKeys.put("layout/layout_cart_shop_info_0", com.privatra.collpoll.R.layout.layout_cart_shop_info);
      sKeys.put("layout/layout_category_food_item_0", com.privatra.collpoll.R.layout.layout_category_food_item);
      sKeys.put("layout/layout_category_item_listing_0", com.privatra.collpoll.R.layout.layout_category_item_listing);
      sKeys.put("layout/layout_choose_contact_0", com.privatra.collpoll.R.layout.layout_choose_contact);
      sKeys.put("layout/layout_choose_reason_0", com.privatra.collpoll.R.layout.layout_choose_reason);
      sKeys.put("layout/layout_class_groups_0", com.privatra.collpoll.R.layout.layout_class_groups);
      sKeys.put("layout/layout_class_groups_item_0", com.privatra.collpoll.R.layout.layout_class_groups_item);
      sKeys.put("layout/layout_class_information_0", com.privatra.collpoll.R.layout.layout_class_information);
      sKeys.put("layout/layout_class_resources_0", com.privatra.collpoll.R.layout.layout_class_resources);
      sKeys.put("layout/layout_classroom_document_preview_0", com.privatra.collpoll.R.layout.layout_classroom_document_preview);
      sKeys.put("layout/layout_classroom_resource_view_0", com.privatra.collpoll.R.layout.layout_classroom_resource_view);
      sKeys.put("layout/layout_cluster_details_0", com.privatra.collpoll.R.layout.layout_cluster_details);
      sKeys.put("layout/layout_collpoll_resource_view_0", com.privatra.collpoll.R.layout.layout_collpoll_resource_view);
      sKeys.put("layout/layout_completed_order_0", com.privatra.collpoll.R.layout.layout_completed_order);
      sKeys.put("layout/layout_compose_service_request_0", com.privatra.collpoll.R.layout.layout_compose_service_request);
      sKeys.put("layout/layout_confirmed_order_0", com.privatra.collpoll.R.layout.layout_confirmed_order);
      sKeys.put("layout/layout_contact_entry_0", com.privatra.collpoll.R.layout.layout_contact_entry);
      sKeys.put("layout/layout_cost_center_item_0", com.privatra.collpoll.R.layout.layout_cost_center_item);
      sKeys.put("layout/layout_cost_center_item_details_0", com.privatra.collpoll.R.layout.layout_cost_center_item_details);
      sKeys.put("layout/layout_cost_center_list_0", com.privatra.collpoll.R.layout.layout_cost_center_list);
      sKeys.put("layout/layout_cost_item_disclaimer_0", com.privatra.collpoll.R.layout.layout_cost_item_disclaimer);
      sKeys.put("layout/layout_cost_item_header_0", com.privatra.collpoll.R.layout.layout_cost_item_header);
      sKeys.put("layout/layout_cost_item_message_0", com.privatra.collpoll.R.layout.layout_cost_item_message);
      sKeys.put("layout/layout_country_list_item_0", com.privatra.collpoll.R.layout.layout_country_list_item);
      sKeys.put("layout/layout_course_item_0", com.privatra.collpoll.R.layout.layout_course_item);
      sKeys.put("layout/layout_course_outcome_0", com.privatra.collpoll.R.layout.layout_course_outcome);
      sKeys.put("layout/layout_custom_error_toast_0", com.privatra.collpoll.R.layout.layout_custom_error_toast);
      sKeys.put("layout/layout_difficulty_level_0", com.privatra.collpoll.R.layout.layout_difficulty_level);
      sKeys.put("layout/layout_dm_group_creation_0", com.privatra.collpoll.R.layout.layout_dm_group_creation);
      sKeys.put("layout/layout_dm_media_container_0", com.privatra.collpoll.R.layout.layout_dm_media_container);
      sKeys.put("layout/layout_dm_user_selection_0", com.privatra.collpoll.R.layout.layout_dm_user_selection);
      sKeys.put("layout/layout_drive_file_0", com.privatra.collpoll.R.layout.layout_drive_file);
      sKeys.put("layout/layout_drive_folder_0", com.privatra.collpoll.R.layout.layout_drive_folder);
      sKeys.put("layout/layout_each_asset_info_0", com.privatra.collpoll.R.layout.layout_each_asset_info);
      sKeys.put("layout/layout_event_detail_0", com.privatra.collpoll.R.layout.layout_event_detail);
      sKeys.put("layout/layout_event_details_participants_0", com.privatra.collpoll.R.layout.layout_event_details_participants);
      sKeys.put("layout/layout_event_info_0", com.privatra.collpoll.R.layout.layout_event_info);
      sKeys.put("layout/layout_event_participants_0", com.privatra.collpoll.R.layout.layout_event_participants);
      sKeys.put("layout/layout_exam_attachment_view_0", com.privatra.collpoll.R.layout.layout_exam_attachment_view);
      sKeys.put("layout/layout_exam_item_0", com.privatra.collpoll.R.layout.layout_exam_item);
      sKeys.put("layout/layout_exam_summary_0", com.privatra.collpoll.R.layout.layout_exam_summary);
      sKeys.put("layout/layout_external_gateway_0", com.privatra.collpoll.R.layout.layout_external_gateway);
      sKeys.put("layout/layout_feedback_course_child_0", com.privatra.collpoll.R.layout.layout_feedback_course_child);
      sKeys.put("layout/layout_feedback_course_dummy_0", com.privatra.collpoll.R.layout.layout_feedback_course_dummy);
      sKeys.put("layout/layout_feedback_multi_option_0", com.privatra.collpoll.R.layout.layout_feedback_multi_option);
      sKeys.put("layout/layout_feedback_question_0", com.privatra.collpoll.R.layout.layout_feedback_question);
      sKeys.put("layout/layout_feedback_single_option_0", com.privatra.collpoll.R.layout.layout_feedback_single_option);
      sKeys.put("layout/layout_feedback_subjective_option_0", com.privatra.collpoll.R.layout.layout_feedback_subjective_option);
      sKeys.put("layout/layout_financial_item_0", com.privatra.collpoll.R.layout.layout_financial_item);
      sKeys.put("layout/layout_financial_item_header_0", com.privatra.collpoll.R.layout.layout_financial_item_header);
      sKeys.put("layout/layout_footer_item_0", com.privatra.collpoll.R.layout.layout_footer_item);
      sKeys.put("layout/layout_form_field_date_time_0", com.privatra.collpoll.R.layout.layout_form_field_date_time);
      sKeys.put("layout/layout_form_field_declaration_0", com.privatra.collpoll.R.layout.layout_form_field_declaration);
      sKeys.put("layout/layout_form_field_document_0", com.privatra.collpoll.R.layout.layout_form_field_document);
      sKeys.put("layout/layout_form_field_list_0", com.privatra.collpoll.R.layout.layout_form_field_list);
      sKeys.put("layout/layout_form_field_text_0", com.privatra.collpoll.R.layout.layout_form_field_text);
      sKeys.put("layout/layout_form_field_text_area_0", com.privatra.collpoll.R.layout.layout_form_field_text_area);
      sKeys.put("layout/layout_gate_pass_initial_entry_0", com.privatra.collpoll.R.layout.layout_gate_pass_initial_entry);
      sKeys.put("layout/layout_gate_pass_normal_entry_0", com.privatra.collpoll.R.layout.layout_gate_pass_normal_entry);
      sKeys.put("layout/layout_gateway_banner_0", com.privatra.collpoll.R.layout.layout_gateway_banner);
      sKeys.put("layout/layout_gateway_description_0", com.privatra.collpoll.R.layout.layout_gateway_description);
      sKeys.put("layout/layout_gateway_disclaimer_0", com.privatra.collpoll.R.layout.layout_gateway_disclaimer);
      sKeys.put("layout/layout_gateway_entry_0", com.privatra.collpoll.R.layout.layout_gateway_entry);
      sKeys.put("layout/layout_gateway_header_0", com.privatra.collpoll.R.layout.layout_gateway_header);
      sKeys.put("layout/layout_generic_error_0", com.privatra.collpoll.R.layout.layout_generic_error);
      // Entry for index 301. Nothing in this map depends on the index numbering, only on the tag
      // text.
      sKeys.put("layout/layout_generic_vertical_image_text_item_0", com.privatra.collpoll.R.layout.layout_generic_vertical_image_text_item);
      sKeys.put("layout/layout_grade_sheet_entry_0", com.privatra.collpoll.R.layout.layout_grade_sheet_entry);
      sKeys.put("layout/layout_grade_sheet_header_0", com.privatra.collpoll.R.layout.layout_grade_sheet_header);
      sKeys.put("layout/layout_grade_sheet_message_0", com.privatra.collpoll.R.layout.layout_grade_sheet_message);
      sKeys.put("layout/layout_group_header_item_0", com.privatra.collpoll.R.layout.layout_group_header_item);
      sKeys.put("layout/layout_group_user_item_0", com.privatra.collpoll.R.layout.layout_group_user_item);
      sKeys.put("layout/layout_header_item_0", com.privatra.collpoll.R.layout.layout_header_item);
      sKeys.put("layout/layout_history_hostel_item_0", com.privatra.collpoll.R.layout.layout_history_hostel_item);
      sKeys.put("layout/layout_history_instruction_item_0", com.privatra.collpoll.R.layout.layout_history_instruction_item);
      sKeys.put("layout/layout_history_payment_item_0", com.privatra.collpoll.R.layout.layout_history_payment_item);
      sKeys.put("layout/layout_horizontal_two_field_generic_0", com.privatra.collpoll.R.layout.layout_horizontal_two_field_generic);
      sKeys.put("layout/layout_instalment_action_entry_0", com.privatra.collpoll.R.layout.layout_instalment_action_entry);
      sKeys.put("layout/layout_instalment_each_item_0", com.privatra.collpoll.R.layout.layout_instalment_each_item);
      sKeys.put("layout/layout_instalment_header_0", com.privatra.collpoll.R.layout.layout_instalment_header);
      sKeys.put("layout/layout_instalment_payable_entry_0", com.privatra.collpoll.R.layout.layout_instalment_payable_entry);
      sKeys.put("layout/layout_instalment_penalty_entry_0", com.privatra.collpoll.R.layout.layout_instalment_penalty_entry);
      sKeys.put("layout/layout_instalment_single_entry_0", com.privatra.collpoll.R.layout.layout_instalment_single_entry);
      sKeys.put("layout/layout_instruction_item_0", com.privatra.collpoll.R.layout.layout_instruction_item);
      sKeys.put("layout/layout_ivr_actions_0", com.privatra.collpoll.R.layout.layout_ivr_actions);
      sKeys.put("layout/layout_ivr_log_item_0", com.privatra.collpoll.R.layout.layout_ivr_log_item);
      sKeys.put("layout/layout_kpi_item_0", com.privatra.collpoll.R.layout.layout_kpi_item);
      sKeys.put("layout/layout_loan_parent_profile_0", com.privatra.collpoll.R.layout.layout_loan_parent_profile);
      sKeys.put("layout/layout_loan_user_profile_0", com.privatra.collpoll.R.layout.layout_loan_user_profile);
      sKeys.put("layout/layout_login_via_phone_0", com.privatra.collpoll.R.layout.layout_login_via_phone);
      sKeys.put("layout/layout_multi_select_user_0", com.privatra.collpoll.R.layout.layout_multi_select_user);
      sKeys.put("layout/layout_navigation_drawer_0", com.privatra.collpoll.R.layout.layout_navigation_drawer);
      sKeys.put("layout/layout_non_financial_item_0", com.privatra.collpoll.R.layout.layout_non_financial_item);
      sKeys.put("layout/layout_opportunity_entry_0", com.privatra.collpoll.R.layout.layout_opportunity_entry);
      sKeys.put("layout/layout_opportunity_header_0", com.privatra.collpoll.R.layout.layout_opportunity_header);
      sKeys.put("layout/layout_option_sheet_generic_0", com.privatra.collpoll.R.layout.layout_option_sheet_generic);
      sKeys.put("layout/layout_order_completed_entry_0", com.privatra.collpoll.R.layout.layout_order_completed_entry);
      sKeys.put("layout/layout_order_header_0", com.privatra.collpoll.R.layout.layout_order_header);
      sKeys.put("layout/layout_order_history_details_0", com.privatra.collpoll.R.layout.layout_order_history_details);
      sKeys.put("layout/layout_order_history_item_0", com.privatra.collpoll.R.layout.layout_order_history_item);
      sKeys.put("layout/layout_order_history_list_0", com.privatra.collpoll.R.layout.layout_order_history_list);
      sKeys.put("layout/layout_order_item_0", com.privatra.collpoll.R.layout.layout_order_item);
      sKeys.put("layout/layout_order_message_0", com.privatra.collpoll.R.layout.layout_order_message);
      sKeys.put("layout/layout_order_pending_entry_0", com.privatra.collpoll.R.layout.layout_order_pending_entry);
      sKeys.put("layout/layout_order_shop_info_0", com.privatra.collpoll.R.layout.layout_order_shop_info);
      sKeys.put("layout/layout_payment_amount_0", com.privatra.collpoll.R.layout.layout_payment_amount);
      sKeys.put("layout/layout_payment_confirmation_0", com.privatra.collpoll.R.layout.layout_payment_confirmation);
      sKeys.put("layout/layout_payment_date_0", com.privatra.collpoll.R.layout.layout_payment_date);
      sKeys.put("layout/layout_payment_dropdown_0", com.privatra.collpoll.R.layout.layout_payment_dropdown);
      sKeys.put("layout/layout_payment_field_0", com.privatra.collpoll.R.layout.layout_payment_field);
      sKeys.put("layout/layout_payment_gateway_disclaimer_0", com.privatra.collpoll.R.layout.layout_payment_gateway_disclaimer);
      sKeys.put("layout/layout_payment_gateway_entry_0", com.privatra.collpoll.R.layout.layout_payment_gateway_entry);
      sKeys.put("layout/layout_payment_header_item_0", com.privatra.collpoll.R.layout.layout_payment_header_item);
      sKeys.put("layout/layout_payment_history_0", com.privatra.collpoll.R.layout.layout_payment_history);
      sKeys.put("layout/layout_payment_history_item_0", com.privatra.collpoll.R.layout.layout_payment_history_item);
      sKeys.put("layout/layout_payment_multiple_text_0", com.privatra.collpoll.R.layout.layout_payment_multiple_text);
      sKeys.put("layout/layout_payment_proof_entry_0", com.privatra.collpoll.R.layout.layout_payment_proof_entry);
      sKeys.put("layout/layout_payment_single_text_0", com.privatra.collpoll.R.layout.layout_payment_single_text);
      sKeys.put("layout/layout_payment_upload_file_0", com.privatra.collpoll.R.layout.layout_payment_upload_file);
      sKeys.put("layout/layout_payment_uploded_item_0", com.privatra.collpoll.R.layout.layout_payment_uploded_item);
      sKeys.put("layout/layout_pending_order_0", com.privatra.collpoll.R.layout.layout_pending_order);
      sKeys.put("layout/layout_placement_bank_entry_0", com.privatra.collpoll.R.layout.layout_placement_bank_entry);
      sKeys.put("layout/layout_placement_registration_mode_0", com.privatra.collpoll.R.layout.layout_placement_registration_mode);
      sKeys.put("layout/layout_profile_card_item_0", com.privatra.collpoll.R.layout.layout_profile_card_item);
      sKeys.put("layout/layout_progress_dialog_0", com.privatra.collpoll.R.layout.layout_progress_dialog);
      sKeys.put("layout/layout_qr_dialog_0", com.privatra.collpoll.R.layout.layout_qr_dialog);
      sKeys.put("layout/layout_question_header_0", com.privatra.collpoll.R.layout.layout_question_header);
      sKeys.put("layout/layout_question_paragraph_0", com.privatra.collpoll.R.layout.layout_question_paragraph);
      sKeys.put("layout/layout_question_poll_0", com.privatra.collpoll.R.layout.layout_question_poll);
      sKeys.put("layout/layout_question_template_0", com.privatra.collpoll.R.layout.layout_question_template);
      sKeys.put("layout/layout_quiz_attachment_view_0", com.privatra.collpoll.R.layout.layout_quiz_attachment_view);
      sKeys.put("layout/layout_quiz_error_0", com.privatra.collpoll.R.layout.layout_quiz_error);
      sKeys.put("layout/layout_quiz_header_item_0", com.privatra.collpoll.R.layout.layout_quiz_header_item);
      sKeys.put("layout/layout_quiz_item_0", com.privatra.collpoll.R.layout.layout_quiz_item);
      sKeys.put("layout/layout_quiz_status_0", com.privatra.collpoll.R.layout.layout_quiz_status);
      sKeys.put("layout/layout_quiz_summary_0", com.privatra.collpoll.R.layout.layout_quiz_summary);
      sKeys.put("layout/layout_quiz_weblink_view_0", com.privatra.collpoll.R.layout.layout_quiz_weblink_view);
      sKeys.put("layout/layout_ready_order_0", com.privatra.collpoll.R.layout.layout_ready_order);
      sKeys.put("layout/layout_reason_entry_0", com.privatra.collpoll.R.layout.layout_reason_entry);
      sKeys.put("layout/layout_recycler_component_checkbox_0", com.privatra.collpoll.R.layout.layout_recycler_component_checkbox);
      sKeys.put("layout/layout_recycler_component_data_0", com.privatra.collpoll.R.layout.layout_recycler_component_data);
      sKeys.put("layout/layout_recycler_component_media_0", com.privatra.collpoll.R.layout.layout_recycler_component_media);
      sKeys.put("layout/layout_recycler_component_toggle_0", com.privatra.collpoll.R.layout.layout_recycler_component_toggle);
      sKeys.put("layout/layout_recycler_component_view_0", com.privatra.collpoll.R.layout.layout_recycler_component_view);
      sKeys.put("layout/layout_recycler_discussion_comment_0", com.privatra.collpoll.R.layout.layout_recycler_discussion_comment);
      sKeys.put("layout/layout_recycler_discussion_header_0", com.privatra.collpoll.R.layout.layout_recycler_discussion_header);
      sKeys.put("layout/layout_recycler_discussion_parent_comment_0", com.privatra.collpoll.R.layout.layout_recycler_discussion_parent_comment);
      sKeys.put("layout/layout_recycler_discussion_reply_0", com.privatra.collpoll.R.layout.layout_recycler_discussion_reply);
      sKeys.put("layout-v21/layout_recycler_element_checkbox_0", com.privatra.collpoll.R.layout.layout_recycler_element_checkbox);
      sKeys.put("layout/layout_recycler_element_dropdown_0", com.privatra.collpoll.R.layout.layout_recycler_element_dropdown);
      sKeys.put("layout/layout_recycler_element_radio_button_0", com.privatra.collpoll.R.layout.layout_recycler_element_radio_button);
      sKeys.put("layout/layout_recycler_exam_fill_up_0", com.privatra.collpoll.R.layout.layout_recycler_exam_fill_up);
      sKeys.put("layout/layout_recycler_exam_fill_up_result_0", com.privatra.collpoll.R.layout.layout_recycler_exam_fill_up_result);
      sKeys.put("layout/layout_recycler_exam_mtf_0", com.privatra.collpoll.R.layout.layout_recycler_exam_mtf);
      sKeys.put("layout/layout_recycler_exam_option_0", com.privatra.collpoll.R.layout.layout_recycler_exam_option);
      sKeys.put("layout/layout_recycler_exam_paragraph_0", com.privatra.collpoll.R.layout.layout_recycler_exam_paragraph);
      sKeys.put("layout/layout_recycler_exam_question_0", com.privatra.collpoll.R.layout.layout_recycler_exam_question);
      sKeys.put("layout/layout_recycler_mtf_option_0", com.privatra.collpoll.R.layout.layout_recycler_mtf_option);
      sKeys.put("layout/layout_recycler_mtf_question_0", com.privatra.collpoll.R.layout.layout_recycler_mtf_question);
      sKeys.put("layout/layout_recycler_mtf_result_0", com.privatra.collpoll.R.layout.layout_recycler_mtf_result);
      sKeys.put("layout/layout_recycler_option_answer_sync_0", com.privatra.collpoll.R.layout.layout_recycler_option_answer_sync);
      sKeys.put("layout/layout_recycler_option_attachment_0", com.privatra.collpoll.R.layout.layout_recycler_option_attachment);
      sKeys.put("layout/layout_recycler_option_attachment_header_0", com.privatra.collpoll.R.layout.layout_recycler_option_attachment_header);
      sKeys.put("layout/layout_recycler_option_header_0", com.privatra.collpoll.R.layout.layout_recycler_option_header);
      sKeys.put("layout/layout_recycler_option_image_0", com.privatra.collpoll.R.layout.layout_recycler_option_image);
      sKeys.put("layout/layout_recycler_option_paragraph_0", com.privatra.collpoll.R.layout.layout_recycler_option_paragraph);
      sKeys.put("layout/layout_recycler_question_0", com.privatra.collpoll.R.layout.layout_recycler_question);
      sKeys.put("layout/layout_recycler_question_image_0", com.privatra.collpoll.R.layout.layout_recycler_question_image);
      sKeys.put("layout/layout_recycler_quiz_attachment_0", com.privatra.collpoll.R.layout.layout_recycler_quiz_attachment);
      sKeys.put("layout/layout_recycler_quiz_numerical_0", com.privatra.collpoll.R.layout.layout_recycler_quiz_numerical);
      sKeys.put("layout/layout_recycler_quiz_option_0", com.privatra.collpoll.R.layout.layout_recycler_quiz_option);
      sKeys.put("layout/layout_recycler_quiz_question_0", com.privatra.collpoll.R.layout.layout_recycler_quiz_question);
      sKeys.put("layout/layout_recycler_result_numerical_0", com.privatra.collpoll.R.layout.layout_recycler_result_numerical);
      sKeys.put("layout/layout_recycler_result_option_0", com.privatra.collpoll.R.layout.layout_recycler_result_option);
      sKeys.put("layout/layout_recycler_result_paragraph_0", com.privatra.collpoll.R.layout.layout_recycler_result_paragraph);
      sKeys.put("layout/layout_recycler_result_question_0", com.privatra.collpoll.R.layout.layout_recycler_result_question);
      sKeys.put("layout/layout_recycler_upload_comment_0", com.privatra.collpoll.R.layout.layout_recycler_upload_comment);
      sKeys.put("layout/layout_registration_reason_0", com.privatra.collpoll.R.layout.layout_registration_reason);
      sKeys.put("layout/layout_registration_user_info_0", com.privatra.collpoll.R.layout.layout_registration_user_info);
      sKeys.put("layout/layout_reopen_confirmation_0", com.privatra.collpoll.R.layout.layout_reopen_confirmation);
      sKeys.put("layout/layout_request_status_0", com.privatra.collpoll.R.layout.layout_request_status);
      sKeys.put("layout/layout_row_entry_0", com.privatra.collpoll.R.layout.layout_row_entry);
      sKeys.put("layout/layout_row_header_0", com.privatra.collpoll.R.layout.layout_row_header);
      sKeys.put("layout/layout_search_dish_0", com.privatra.collpoll.R.layout.layout_search_dish);
      sKeys.put("layout/layout_search_shop_0", com.privatra.collpoll.R.layout.layout_search_shop);
      sKeys.put("layout/layout_search_user_item_0", com.privatra.collpoll.R.layout.layout_search_user_item);
      sKeys.put("layout/layout_selected_user_item_0", com.privatra.collpoll.R.layout.layout_selected_user_item);
      sKeys.put("layout/layout_selected_user_preview_item_0", com.privatra.collpoll.R.layout.layout_selected_user_preview_item);
      sKeys.put("layout/layout_service_category_card_0", com.privatra.collpoll.R.layout.layout_service_category_card);
      sKeys.put("layout/layout_service_category_listing_0", com.privatra.collpoll.R.layout.layout_service_category_listing);
      sKeys.put("layout/layout_session_in_class_0", com.privatra.collpoll.R.layout.layout_session_in_class);
      sKeys.put("layout/layout_session_item_0", com.privatra.collpoll.R.layout.layout_session_item);
      sKeys.put("layout/layout_session_live_online_0", com.privatra.collpoll.R.layout.layout_session_live_online);
      sKeys.put("layout/layout_session_pre_recorded_0", com.privatra.collpoll.R.layout.layout_session_pre_recorded);
      sKeys.put("layout/layout_session_resource_entry_0", com.privatra.collpoll.R.layout.layout_session_resource_entry);
      sKeys.put("layout/layout_session_video_cluster_0", com.privatra.collpoll.R.layout.layout_session_video_cluster);
      sKeys.put("layout/layout_session_weblink_entry_0", com.privatra.collpoll.R.layout.layout_session_weblink_entry);
      sKeys.put("layout-v21/layout_sheet_additional_options_0", com.privatra.collpoll.R.layout.layout_sheet_additional_options);
      sKeys.put("layout/layout_sheet_generic_0", com.privatra.collpoll.R.layout.layout_sheet_generic);
      sKeys.put("layout/layout_shop_header_0", com.privatra.collpoll.R.layout.layout_shop_header);
      sKeys.put("layout/layout_simple_list_item_0", com.privatra.collpoll.R.layout.layout_simple_list_item);
      sKeys.put("layout/layout_single_filter_item_0", com.privatra.collpoll.R.layout.layout_single_filter_item);
      sKeys.put("layout/layout_single_selection_item_0", com.privatra.collpoll.R.layout.layout_single_selection_item);
      sKeys.put("layout/layout_slot_list_item_0", com.privatra.collpoll.R.layout.layout_slot_list_item);
      sKeys.put("layout/layout_student_card_0", com.privatra.collpoll.R.layout.layout_student_card);
      sKeys.put("layout/layout_submission_status_0", com.privatra.collpoll.R.layout.layout_submission_status);
      sKeys.put("layout/layout_tab_admin_category_0", com.privatra.collpoll.R.layout.layout_tab_admin_category);
      sKeys.put("layout/layout_tab_each_category_0", com.privatra.collpoll.R.layout.layout_tab_each_category);
      sKeys.put("layout/layout_tab_step_0", com.privatra.collpoll.R.layout.layout_tab_step);
      sKeys.put("layout/layout_template_own_message_0", com.privatra.collpoll.R.layout.layout_template_own_message);
      sKeys.put("layout/layout_template_received_message_0", com.privatra.collpoll.R.layout.layout_template_received_message);
      sKeys.put("layout/layout_test_result_0", com.privatra.collpoll.R.layout.layout_test_result);
      sKeys.put("layout/layout_tlo_entry_0", com.privatra.collpoll.R.layout.layout_tlo_entry);
      sKeys.put("layout/layout_update_escalated_0", com.privatra.collpoll.R.layout.layout_update_escalated);
      sKeys.put("layout/layout_update_reassigned_0", com.privatra.collpoll.R.layout.layout_update_reassigned);
      sKeys.put("layout/layout_update_reopened_0", com.privatra.collpoll.R.layout.layout_update_reopened);
      // The layout-v21 key for index 451.
      sKeys.put("layout-v21/layout_upload_attachment_0", com.privatra.collpoll.R.layout.layout_upload_attachment);
      sKeys.put("layout/layout_user_cart_0", com.privatra.collpoll.R.layout.layout_user_cart);
      sKeys.put("layout/layout_user_due_item_0", com.privatra.collpoll.R.layout.layout_user_due_item);
      sKeys.put("layout/layout_user_item_0", com.privatra.collpoll.R.layout.layout_user_item);
      sKeys.put("layout/layout_user_list_item_0", com.privatra.collpoll.R.layout.layout_user_list_item);
      sKeys.put("layout/layout_user_selection_0", com.privatra.collpoll.R.layout.layout_user_selection);
      sKeys.put("layout/layout_vendor_card_0", com.privatra.collpoll.R.layout.layout_vendor_card);
      sKeys.put("layout/layout_vendor_header_0", com.privatra.collpoll.R.layout.layout_vendor_header);
      sKeys.put("layout/layout_vendor_item_listing_0", com.privatra.collpoll.R.layout.layout_vendor_item_listing);
      sKeys.put("layout/layout_vendor_listing_0", com.privatra.collpoll.R.layout.layout_vendor_listing);
      sKeys.put("layout/layout_vendor_shop_item_0", com.privatra.collpoll.R.layout.layout_vendor_shop_item);
      sKeys.put("layout/layout_vendor_type_entry_0", com.privatra.collpoll.R.layout.layout_vendor_type_entry);
      sKeys.put("layout/layout_vendor_types_0", com.privatra.collpoll.R.layout.layout_vendor_types);
      sKeys.put("layout/layout_video_player_0", com.privatra.collpoll.R.layout.layout_video_player);
      sKeys.put("layout/layout_video_preview_0", com.privatra.collpoll.R.layout.layout_video_preview);
      sKeys.put("layout/session_list_item_0", com.privatra.collpoll.R.layout.session_list_item);
      sKeys.put("layout/user_list_item_0", com.privatra.collpoll.R.layout.user_list_item);
      // The three appended layouts also appear here. Leaving one out would make getLayoutId return
      // 0 for its tag, even though getDataBinder can still build its binding.
      sKeys.put("layout/activity_leave_console_0", com.privatra.collpoll.R.layout.activity_leave_console);
      sKeys.put("layout/activity_leave_request_details_0", com.privatra.collpoll.R.layout.activity_leave_request_details);
      // Last key. A new layout with data binding needs a put here, an index in layoutIdToIndex,
      // and a case in the range method for its group.
      sKeys.put("layout/activity_eportfolio_0", com.privatra.collpoll.R.layout.activity_eportfolio);
    }
  }
}
