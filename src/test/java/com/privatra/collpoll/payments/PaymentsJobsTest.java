package com.privatra.collpoll.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payments jobs from the drawer's Payments item: fees, checkout, the gateway page, cost centres, dues, history. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {
    private static PaymentsActivity openPayments() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        assertTrue(home instanceof HomeActivity);
        Host.tapDrawerItem(home, R.id.paymentsLinearLayout);
        PaymentsActivity payments = Host.nextOf(PaymentsActivity.class, 5000);
        assertNotNull(payments);
        return payments;
    }

    private static void selectTab(Activity a, int index) {
        TabLayout tabs = a.findViewById(R.id.paymentsTabLayout);
        tabs.getTabAt(index).select();
        Host.settle(300);
    }

    /** The student's fee plan with what applies and the scholarship, under the Academic Fee, Pay and Dues tabs. */
    @Test
    public void paymentsHomeShowsTheFeeUnderItsTabs() {
        Activity payments = openPayments();
        assertTrue(Steps.shows(payments, "Applicable Fee", 10000));
        String screen = Host.screenText(payments);
        assertTrue(screen, screen.contains("Academic Fee") && screen.contains("Pay") && screen.contains("Dues"));
        assertTrue(screen, screen.contains("B.Tech 2021 - Fourth Year"));
        assertTrue(screen, screen.contains("INR 120,000") && screen.contains("INR 20,000"));
    }

    /**
     * Paying the full fee places an order for what is due, the checkout offers the college's gateways,
     * and the chosen gateway's page opens; the order stays unpaid (the gateway stand-in takes no payment).
     */
    @Test
    public void payingTheFullFeeGoesThroughCheckoutToTheGatewayPage() {
        payFee("Pay Full Amount");
        Activity checkout = checkout();
        assertTrue(Steps.shows(checkout, "Campus Pay", 10000));
        assertTrue(Host.screenText(checkout).contains("PAY INR 60,000"));
        Steps.tapText(checkout, "Campus Pay");
        Host.waitFor(() -> checkout.findViewById(R.id.placeOrderTextView).isEnabled(), 5000);
        Host.tap(checkout, R.id.placeOrderTextView);
        Activity gateway = Host.nextOf(PaymentGatewayActivity.class, 5000);
        assertNotNull(gateway);
        assertNotNull(gateway.findViewById(R.id.paymentGatewayWebView));
        Long order = (Long) payments("lastOrderOf", new Class<?>[]{int.class}, 5001);
        assertEquals("pending", payments("orderStatus", new Class<?>[]{long.class}, order));
    }

    /** What the stand-in's payments area now holds (its store is the routes' own, read by name). */
    private static Object payments(String method, Class<?>[] types, Object... args) {
        try {
            Class<?> store = Class.forName("com.privatra.collpoll.stub.backend.PaymentRoutes$Store");
            Object records = Host.backend().getState().area(store, "payments");
            java.lang.reflect.Method m = store.getMethod(method, types);
            m.setAccessible(true);
            return m.invoke(records, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the fee's pay menu and chooses an option. */
    private static Activity payFee(String option) {
        Activity payments = openPayments();
        assertTrue(Steps.shows(payments, "Applicable Fee", 10000));
        Host.tap(payments, R.id.payAmountTextView);
        Steps.choose(option);
        return payments;
    }

    /** The other amount's screen, from the fee's pay menu. */
    private static Activity otherAmount() {
        payFee("Pay Other Amount");
        Activity other = Host.nextOf(PayOtherAmountActivity.class, 5000);
        assertNotNull(other);
        return other;
    }

    /** The checkout the order opens. */
    private static Activity checkout() {
        Activity checkout = Host.nextOf(PaymentOrderConfirmationActivity.class, 5000);
        assertNotNull(checkout);
        return checkout;
    }

    /** The payment history, from the payments screen's menu. */
    private static Activity history() {
        Activity payments = openPayments();
        Host.menu(payments, R.id.action_history);
        Activity history = Host.nextOf(PaymentHistoryActivity.class, 5000);
        assertNotNull(history);
        return history;
    }

    /** Another amount, typed by the student, becomes the order to check out. */
    @Test
    public void payingAnotherAmountChecksOutThatAmount() {
        Activity other = otherAmount();
        assertTrue(Host.screenText(other).contains("B.Tech 2021 - Fourth Year"));
        assertFalse(other.findViewById(R.id.proceedTextView).isEnabled());
        Host.type(other, R.id.amountTextView, "5000");
        Host.tap(other, R.id.proceedTextView);
        Activity checkout = checkout();
        assertTrue(Host.screenText(checkout), Steps.shows(checkout, "PAY INR 5,000", 10000));
    }

    /** Without excess payment allowed, an amount over what is due places no order. */
    @Test
    public void anAmountOverWhatIsDueIsNotOrdered() {
        Activity other = otherAmount();
        assertTrue(Host.screenText(other).contains("Excess payment is not allowed!"));
        Long before = (Long) payments("lastOrderOf", new Class<?>[]{int.class}, 5001);
        Host.type(other, R.id.amountTextView, "70000");
        Host.tap(other, R.id.proceedTextView);
        Host.settle(1500);
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(before, payments("lastOrderOf", new Class<?>[]{int.class}, 5001));
    }

    /** With the college on academic fee v2, the fee (its scholarship too) and its checkout go through the v2 service. */
    @Test
    public void academicFeeV2ChecksOutTheFullFee() {
        Host.backend().getState().setFeatureOpen(101, "ACADEMIC_FEE_V2", true);
        PaymentsActivity payments = openPayments();
        assertTrue(Steps.shows(payments, "Applicable Fee", 10000));
        assertTrue(payments.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.privatra.collpoll.paymentsv2.fragment.AcademicFeeV2Fragment));
        assertTrue(Host.screenText(payments).contains("INR 120,000"));
        assertTrue(Host.screenText(payments), Host.screenText(payments).contains("Scholarship\nINR 20,000"));
        Host.tap(payments, R.id.payAmountTextView);
        Steps.choose("Pay Full Amount");
        Activity checkout = checkout();
        assertTrue(Host.screenText(checkout), Steps.shows(checkout, "PAY INR 60,000", 10000));
    }

    /** The instalment plan shows each instalment's share, what is paid and what is due, and pays the due one. */
    @Test
    public void instalmentPlanShowsWhatIsDue() {
        payFee("Pay Instalments");
        Activity plan = Host.nextOf(com.privatra.collpoll.payments.instalments.PayInInstalmentsActivity.class, 5000);
        assertNotNull(plan);
        assertTrue(Steps.shows(plan, "Two instalments", 10000));
        String screen = Host.screenText(plan);
        assertTrue(screen, screen.contains("Instalment 1") && screen.contains("60%"));
        assertTrue(screen, screen.contains("Jul 15, 2025"));
        assertTrue(screen, screen.contains("PAY INR 20,000"));
    }

    /** An external gateway the college links to shows its details and the amount due. */
    @Test
    public void externalGatewayShowsItsDetails() {
        PaymentsActivity payments = openPayments();
        assertTrue(Steps.shows(payments, "Applicable Fee", 10000));
        // The gateways come by a request of their own, which may land after the fee is shown.
        androidx.fragment.app.Fragment fee = payments.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.privatra.collpoll.payments.fragment.AcademicFeeFragment)
                .findFirst().get();
        assertTrue(Host.waitFor(() -> new androidx.lifecycle.ViewModelProvider(fee)
                .get(com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel.class)
                .getExternalPayments() != null, 10000));
        Host.tap(payments, R.id.payAmountTextView);
        Steps.choose("Pay Using Bank Collect");
        Activity details = Host.nextOf(ExternalGatewayDetailsActivity.class, 5000);
        assertNotNull(details);
        String screen = Host.screenText(details);
        assertTrue(screen, screen.contains("Bank Collect") && screen.contains("Total Payable: INR 60,000"));
    }

    /** The Pay tab lists the college's cost centres; one opens with the things it charges for. */
    @Test
    public void payTabOpensACostCentresItems() {
        Activity payments = openPayments();
        selectTab(payments, 1);
        assertTrue(Steps.shows(payments, "Sports Complex", 10000));
        Steps.tapText(payments, "Sports Complex");
        Activity items = Host.nextOf(CostCenterItemsActivity.class, 5000);
        assertNotNull(items);
        assertTrue(Steps.shows(items, "Gym membership (semester)", 10000));
        assertTrue(Host.screenText(items).contains("Sports day contribution"));
    }

    /** After the device is turned, Back still leaves a cost centre's items. */
    @Test
    public void backLeavesACostCentresItemsAfterTurning() {
        Activity payments = openPayments();
        selectTab(payments, 1);
        assertTrue(Steps.shows(payments, "Sports Complex", 10000));
        Steps.tapText(payments, "Sports Complex");
        Activity items = Host.turn(Host.nextOf(CostCenterItemsActivity.class, 5000));
        assertTrue(Steps.shows(items, "Gym membership (semester)", 10000));
        items.onBackPressed();
        assertTrue(items.isFinishing());
    }

    /** A cost centre's fixed-price item, tapped in its list, shows its price; proceeding orders it for checkout. */
    @Test
    public void payTabBuysACostCentreItem() {
        Activity payments = openPayments();
        selectTab(payments, 1);
        assertTrue(Steps.shows(payments, "Library", 10000));
        Steps.tapText(payments, "Library");
        Activity items = Host.nextOf(CostCenterItemsActivity.class, 5000);
        assertTrue(Steps.shows(items, "Lost book replacement", 10000));
        assertTrue(Host.screenText(items), Host.screenText(items).contains("INR 650"));
        Steps.tapText(items, "Lost book replacement");
        assertTrue(Steps.shows(items, "The replacement cost of one book.", 5000));
        Host.tap(items, R.id.plusButton);
        Host.tap(items, R.id.proceedTextView);
        Activity checkout = checkout();
        assertTrue(Host.screenText(checkout), Steps.shows(checkout, "PAY INR 650", 10000));
    }

    /** An order id past the 32-bit range, as the server numbers its orders, still takes the bought item to checkout. */
    @Test
    public void aCostCentreItemWithALargeOrderIdGoesToCheckout() throws Exception {
        Activity payments = openPayments();
        Object store = Host.backend().getState().area(Class.forName("com.privatra.collpoll.stub.backend.PaymentRoutes$Store"), "payments");
        java.lang.reflect.Field last = store.getClass().getDeclaredField("lastOrderId");
        last.setAccessible(true);
        synchronized (store) {
            last.setLong(store, 3_000_000_000L);
        }
        selectTab(payments, 1);
        assertTrue(Steps.shows(payments, "Library", 10000));
        Steps.tapText(payments, "Library");
        Activity items = Host.nextOf(CostCenterItemsActivity.class, 5000);
        assertTrue(Steps.shows(items, "Lost book replacement", 10000));
        Steps.tapText(items, "Lost book replacement");
        assertTrue(Steps.shows(items, "The replacement cost of one book.", 5000));
        Host.tap(items, R.id.plusButton);
        Host.tap(items, R.id.proceedTextView);
        assertEquals(3_000_000_001L, checkout().getIntent().getLongExtra("orderId", -1));
    }

    /**
     * A fee with hostel and transport to choose: Configure Fees opens the sheet of hostel and transport options;
     * the room and the route chosen are saved, and the fee can then be paid.
     */
    @Test
    public void configureFeesShowsHostelAndTransportOptions() throws Exception {
        // Kiran signs in with the code texted to the phone (a device has an id; the code check sends it).
        android.provider.Settings.Secure.putString(Host.prepare().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e36");
        Activity login = Host.submitLogin("kiran.mehta@riverside.example", "Kiran@2024");
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.codeSixTextView) != null
                && Host.backend().getState().lastCodeSentTo("91-9876500002") != null, 10000));
        String code = Host.backend().getState().lastCodeSentTo("91-9876500002");
        int[] boxes = {R.id.codeOneTextView, R.id.codeTwoTextView, R.id.codeThreeTextView, R.id.codeFourTextView,
                R.id.codeFiveTextView, R.id.codeSixTextView};
        for (int i = 0; i < boxes.length; i++) {
            Host.type(login, boxes[i], code.substring(i, i + 1));
        }
        Activity home = Host.nextOf(HomeActivity.class, 10000);
        Host.tapDrawerItem(home, R.id.paymentsLinearLayout);
        PaymentsActivity payments = Host.nextOf(PaymentsActivity.class, 5000);
        assertNotNull(payments);
        assertTrue(Steps.shows(payments, "Configure Fees", 10000));
        Steps.tapText(payments, "Configure Fees");
        assertTrue(String.valueOf(Host.dialogText()), Host.waitFor(() -> String.valueOf(Host.dialogText())
                .contains("Please select the hostel option"), 10000));
        assertTrue(Host.dialogText().contains("Please select the pickup point"));
        android.view.View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.tap(sheet.findViewById(R.id.hostelOptionTextView));
        Steps.pick("Double sharing");
        Host.tap(sheet.findViewById(R.id.transportPickupTextView));
        Steps.pick("Central Bus Stand");
        Host.tap(sheet.findViewById(R.id.transportRouteTextView));
        Steps.pick("Route 1 - City Centre");
        Host.tap(sheet.findViewById(R.id.saveTextView));
        assertTrue(Steps.shows(payments, "Pay Fee", 10000));
        Object fee = ((java.util.List<?>) Host.field(Host.backend().getState().area(
                Class.forName("com.privatra.collpoll.stub.backend.PaymentRoutes$Store"), "payments"), "studentFees")).get(1);
        assertEquals(8601, Host.field(fee, "hostelOptionId"));
        assertEquals(86511, Host.field(fee, "routeId"));
        Host.tap(payments, R.id.payAmountTextView);
        Steps.choose("Pay Full Amount");
        Activity checkout = checkout();
        assertTrue(Host.screenText(checkout), Steps.shows(checkout, "PAY INR 210,000", 10000));
    }

    /** The Dues tab totals the departments' dues (a due's Due Amount with its late penalty); paying them all checks out that total in one order. */
    @Test
    public void duesTabPaysAllDuesInOneOrder() {
        Activity payments = openPayments();
        selectTab(payments, 2);
        assertTrue(Steps.shows(payments, "Pay All Dues (INR 1,550)", 10000));
        Steps.tapText(payments, "Hostel (1)");
        Activity hostel = Host.nextOf(UserDueActivity.class, 5000);
        assertTrue(Host.screenText(hostel), Host.waitFor(() -> hostel.findViewById(R.id.dueAmountTextView) != null
                && Host.textOf(hostel.findViewById(R.id.dueAmountTextView)).equals("INR 1,300\n"), 10000));
        Steps.tapText(payments, "Pay All Dues (INR 1,550)");
        Activity checkout = checkout();
        assertTrue(Host.screenText(checkout), Steps.shows(checkout, "PAY INR 1,550", 10000));
        assertTrue(Host.screenText(checkout).contains("Campus Pay"));
    }

    /** A department's dues open from the Dues tab, each with its due date. */
    @Test
    public void departmentDuesShowTheirDueDates() {
        Activity payments = openPayments();
        selectTab(payments, 2);
        assertTrue(Steps.shows(payments, "Library (1)", 10000));
        Steps.tapText(payments, "Library (1)");
        Activity dues = Host.nextOf(UserDueActivity.class, 5000);
        assertNotNull(dues);
        assertTrue(Host.screenText(dues), Steps.shows(dues, "Due Date : 31 Dec, 12:00 AM", 10000));
    }

    /** An amount with a fraction keeps its size where the phone's language writes decimals with a comma. */
    @Test
    public void anAmountWithAFractionIsShownRightInACommaDecimalLanguage() {
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            assertEquals("INR 1,234.50", PaymentUtils.Companion.getCurrencyFormattedAmount("INR", 1234.5));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    /** Dues cleared on the server since the Dues tab loaded are no longer offered once the student pulls to refresh. */
    @Test
    public void refreshedDuesTabDropsClearedDues() throws Exception {
        Activity payments = openPayments();
        selectTab(payments, 2);
        assertTrue(Steps.shows(payments, "Pay All Dues (INR 1,550)", 10000));
        Object store = Host.backend().getState().area(Class.forName("com.privatra.collpoll.stub.backend.PaymentRoutes$Store"), "payments");
        synchronized (store) {
            ((java.util.List<?>) Host.field(store, "dues")).removeIf(d -> Integer.valueOf(5001).equals(Host.field(d, "ukid")));
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = payments.findViewById(R.id.duesSwipeRefreshLayout);
        swipe.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) Host.field(swipe, "mListener")).onRefresh();
        assertTrue(Host.waitFor(() -> !swipe.isRefreshing(), 10000));
        assertFalse(Host.screenText(payments), Host.screenText(payments).contains("Pay All Dues"));
    }

    /** The menu's history lists the student's orders and fee payments with their state. */
    @Test
    public void historyListsOrdersAndFeePayments() {
        Activity history = history();
        assertTrue(Steps.shows(history, "ORDER ID : 7002", 10000));
        String screen = Host.screenText(history);
        assertTrue(screen, screen.contains("Gym membership (semester)") && screen.contains("Success"));
        assertTrue(screen, screen.contains("INR 40,000"));
    }

    /** A paid fee's receipt opens in the app as the college's web page. */
    @Test
    public void feeReceiptOpensAsAWebPage() {
        Activity history = history();
        assertTrue(Steps.shows(history, "Show Receipt", 10000));
        Steps.tapText(history, "Show Receipt");
        Activity receipt = Host.nextOf(PaymentFeeReceiptActivity.class, 5000);
        assertNotNull(receipt);
        String url = shadowOf((android.webkit.WebView) receipt.findViewById(R.id.staffAttendanceWebView)).getLastLoadedUrl();
        assertTrue(String.valueOf(url), url != null && url.startsWith(Host.baseUrl() + "/payments/studentFees/payments/")
                && url.endsWith("/receipts/student"));
    }

    /** A parent whose college gives parents its Fees feature sees the payments screen under that name. */
    @Test
    public void aParentsPaymentsScreenTakesTheFeesName() {
        Activity home = Host.signIn("sunita.rao@home.example", "Sunita@2024");
        android.content.SharedPreferences prefs = home.getSharedPreferences("SharedPrefCollPoll", 0);
        String features = prefs.getString("userFeatures", "");
        String withFees = features.replace("\"defaultName\":\"Fees\",\"enabled\":false", "\"defaultName\":\"Fees\",\"enabled\":true");
        assertFalse(features.equals(withFees));
        prefs.edit().putString("userFeatures", withFees).commit();
        Host.tapDrawerItem(home, R.id.paymentsLinearLayout);
        PaymentsActivity payments = Host.nextOf(PaymentsActivity.class, 5000);
        assertNotNull(payments);
        assertEquals("Fees", String.valueOf(payments.getSupportActionBar().getTitle()));
    }
}
