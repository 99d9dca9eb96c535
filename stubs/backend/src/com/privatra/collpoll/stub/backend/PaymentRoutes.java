/*
 * Stand-in of the college's REST server: payments (payments.PaymentsApiService and PaymentsApiInterface,
 * offline payment proofs). A student's academic fee (the v1 and v2 paths), its instalment plan and the
 * hostel and transport options the fee offers; the college's cost centres and their items; the
 * departments' dues; orders, the gateways they can be paid through and the gateway form; payment
 * history; offline payment proofs; external gateway links and the education-loan provider. The
 * records come from the seed file's "payments" section; paid amounts, pending dues and history are
 * worked out from the orders and proofs when they are sent, so what one request writes the next reads.
 *
 * Payment gateways, the loan provider and external gateway links are billing services. Their pages
 * here answer unpaid: no order becomes paid through the stand-in (a visit to the gateway page records
 * the attempt as failed). The only paid orders are those the seed file holds as paid.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PaymentRoutes {

    static final String SECTION = "payments";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final String PENDING = "pending";
    static final String SUCCESS = "success";
    static final String FAILURE = "failure";

    static final String ACADEMIC_FEE = "ACADEMIC_FEE";
    static final String COST_ITEM = "COST_ITEM";
    static final String DUES = "DUES";

    /** A fee head of a student's fee, or a scholarship taken off it. */
    static final class FeeHead {
        String name;
        Double amount;
        Double minimumAmount;
    }

    /** A student's academic fee for one fee plan; the hostel and transport choices are saved on it. */
    static final class StudentFee {
        Integer id;
        Integer ukid;
        Integer collegeId;
        Integer feePlanId;
        String feePlan;
        String currency;
        boolean allowPartialPayment;
        boolean allowExcessPayment;
        boolean allowMinimumPayment;
        boolean instalmentsActive;
        Integer instalmentPlanId;
        List<FeeHead> components = new ArrayList<>();
        List<FeeHead> scholarships = new ArrayList<>();
        Double penalty;
        String infoNote;
        Integer hostelPolicyId;
        Integer hostelFeeTypeId;
        Integer transportPolicyId;
        Integer transportFeeTypeId;
        Integer hostelOptionId;
        Integer pickupPointId;
        Integer routeId;
        Double hostelCautionFeeMinimumAmount;
        Double transportCautionFeeMinimumAmount;
    }

    /** One instalment of a plan: its share of the fee (percent), due date and late penalty. */
    static final class PlanInstalment {
        Integer sequence;
        Double percentage;
        String dueDate;
        Double penaltyAmount;
    }

    static final class InstalmentPlan {
        Integer id;
        Integer collegeId;
        String name;
        String code;
        String description;
        Double instalmentPeriod;
        List<PlanInstalment> instalments = new ArrayList<>();
    }

    static final class HostelOption {
        Integer id;
        Integer policyId;
        String name;
        String building;
        String roomType;
        Integer capacity;
        Integer availableCount;
        Double totalAmount;
        Double hostelCautionDepositAmount;
        String description;
    }

    static final class TransportRoute {
        Integer routePickupPointId;
        Integer routeId;
        String routeName;
        Double distance;
        Double amount;
        Double securityDeposit;
    }

    static final class PickupPoint {
        Integer pickupPointId;
        Integer policyId;
        String pickupPoint;
        List<TransportRoute> routes = new ArrayList<>();
    }

    static final class Disclaimer {
        Integer id;
        String field;
        String information;
        String createdTimestamp;
    }

    /** A payment gateway the college takes payments through ("grayquest" is the loan provider). */
    static final class Gateway {
        Integer gatewayId;
        Integer collegeId;
        String gateway;
        boolean defaultGateway;
        String gatewayDisclaimer;
        List<Disclaimer> disclaimer = new ArrayList<>();
    }

    /** A link to another payment service, offered for the fee plans it names. */
    static final class ExternalGateway {
        Integer id;
        Integer collegeId;
        List<Integer> feePlanIds = new ArrayList<>();
        String name;
        String description;
        String logoMediaLocation;
        Integer logoMediaId;
        String createdTimeStamp;
    }

    /** A thing a cost centre charges for: a price per unit (a fixed price is one unit's), or any amount (none). */
    static final class CostItem {
        Integer id;
        String name;
        Double amountPerUnit;
        Integer quantity;
        /** What the quantity given costs (quantity times amountPerUnit). */
        Double amount;
        String message;
        String currency;
        String currencyUnicode;
        boolean attachmentMandatory;
    }

    static final class CostCenter {
        Integer id;
        Integer collegeId;
        String name;
        List<CostItem> items = new ArrayList<>();
    }

    /** A department's due on a student; dueType financial (to be paid) or non_financial (to be cleared). */
    static final class Due {
        Integer id;
        Integer ukid;
        Integer departmentId;
        String departmentName;
        Double totalAmount;
        Double penaltyAmount;
        String dueType;
        Integer categoryId;
        String category;
        String remarks;
        String created;
        String dueDate;
        /** For non-financial dues only: pending or settled. Financial dues are settled by paid orders. */
        String status;
    }

    /** What part of an order's amount goes to one due. */
    static final class DuePart {
        Integer dueId;
        Double amount;
    }

    static final class Order {
        Long id;
        Integer ukid;
        Integer collegeId;
        /** ACADEMIC_FEE, COST_ITEM, DUES or OTHER (an order another area's request placed). */
        String kind;
        /** For OTHER orders: the name the payment history shows for what was paid for. */
        String costCenterName;
        Integer studentFeeId;
        Integer costCenterId;
        Integer costItemId;
        List<DuePart> dueParts = new ArrayList<>();
        Double amount;
        Integer quantity;
        Double amountPerUnit;
        String currency;
        String description;
        String message;
        Integer mediaId;
        String created;
        /** pending until a gateway answers; failure when it answers unpaid; success when it confirms. */
        String status;
        Integer gatewayId;
        String paidTime;
        String gatewayTransactionId;
    }

    /** An offline payment proof; fields holds the mode's details as the app sent them. */
    static final class Proof {
        Integer id;
        Integer ukid;
        String entity;
        Integer paymentEntityId;
        Double amount;
        String mode;
        /** submitted, approved or rejected. */
        String status;
        Map<String, String> fields = new LinkedHashMap<>();
        Integer mediaId;
        Integer additionalAttachment;
        String receiver;
        String comments;
        Integer externalPaymentGatewayId;
        String createdTimestamp;
        String modifiedTimestamp;
    }

    /** An account the loan provider was asked to open for an order. */
    static final class LoanAccount {
        Long orderId;
        String name;
        String phone;
        String applicationId;
    }

    /** Everything the payments area holds (the seed file's "payments" section). */
    public static final class Store {
        List<StudentFee> studentFees = new ArrayList<>();
        List<InstalmentPlan> instalmentPlans = new ArrayList<>();
        List<HostelOption> hostelOptions = new ArrayList<>();
        List<PickupPoint> pickupPoints = new ArrayList<>();
        List<Gateway> gateways = new ArrayList<>();
        List<ExternalGateway> externalGateways = new ArrayList<>();
        List<CostCenter> costCenters = new ArrayList<>();
        List<Due> dues = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Proof> proofs = new ArrayList<>();
        List<LoanAccount> loanAccounts = new ArrayList<>();
        long lastOrderId = 7000;

        /** The status of an order (pending, failure or success), or null; for tests. */
        public String orderStatus(long orderId) {
            synchronized (this) {
                Order order = orderById(orderId);
                return order == null ? null : order.status;
            }
        }

        /** The id of the newest order of the user, or null; for tests. */
        public Long lastOrderOf(int ukid) {
            synchronized (this) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).ukid == ukid) {
                        return orders.get(i).id;
                    }
                }
                return null;
            }
        }

        Order orderById(long id) {
            for (Order order : orders) {
                if (order.id == id) {
                    return order;
                }
            }
            return null;
        }
    }

    // ---- request bodies --------------------------------------------------------------------------

    /** payments placeOrder / InstalmentRequestBody. */
    private static final class FeeOrderBody {
        Integer studentFeeId;
        Double amount;
        String mode;
    }

    /** placementv2.dto.GatewayInfoBody. */
    private static final class GatewayBody {
        Integer paymentGatewayId;
        String orderId;
    }

    /** payments.dto.CostCenterRequest. */
    private static final class CostItemBody {
        Long costItemId;
        String message;
        Double amount;
        Integer quantity;
        Integer mediaId;
        Double amountPerUnit;
        String currency;
    }

    /** payments.dto.PartialDueBody. */
    private static final class PartialDueBody {
        Double amount;
        String description;
        Integer duesId;
    }

    /** The parts of payments.dto.FeeDynamicComponent the save reads. */
    private static final class DynamicBody {
        HostelPart hostelComponent;
        TransportPart transportComponent;
    }

    private static final class HostelPart {
        Integer hostelOptionId;
    }

    private static final class TransportPart {
        Integer pickUpPointId;
        Integer routeId;
    }

    /** Which object of PaymentProofDTO holds each mode's fields, and their names. */
    private static final Object[][] PROOF_MODES = {
            {"demand_draft", "demandDraftFeePaymentDetails", new String[]{"ddNumber", "ddBank", "ddDate", "ddMicrCode"}},
            {"cheque", "chequeFeePaymentDetails", new String[]{"chequeNumber", "chequeBank", "chequeDate", "chequeMicrCode"}},
            {"cash", "cashFeePaymentDetails", new String[]{"challanNumber", "challanBank", "cashDate"}},
            {"neft", "neftFeePaymentDetails", new String[]{"neftUtrId", "neftAccountHolderName", "neftAccountHolderBank", "neftDate"}},
            {"rtgs", "rtgsFeePaymentDetails", new String[]{"rtgsUtrId", "rtgsAccountHolderName", "rtgsAccountHolderBank", "rtgsDate"}},
            {"imps", "impsFeePaymentDetails", new String[]{"impsUtrId", "impsAccountHolderName", "impsAccountHolderBank", "impsDate"}},
            {"pos", "posFeePaymentDetails", new String[]{"posBank", "posCardNumber", "posCardType", "posDate"}},
            {"upi", "upiFeePaymentDetails", new String[]{"upiUtrId", "upiAccountHolderName", "upiDate"}},
    };

    private final BackendState state;

    private PaymentRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        PaymentRoutes routes = new PaymentRoutes(state);
        // academic fee, v1 and v2
        server.route("GET", "/rest/fees/studentFees/details", routes::feeDetails);
        server.route("GET", "/api/academicFee/v2/student/studentFees/details", routes::feeDetailsV2);
        server.route("POST", "/rest/fees/studentFees/payment", routes::feeOrder);
        server.route("POST", "/api/academicFee/v2/student/payment", routes::feeOrder);
        server.route("GET", "/rest/fees/studentFees/payments", routes::feeHistory);
        server.route("GET", "/api/academicFee/v2/student/studentFees/payments", routes::feeHistory);
        server.route("GET", "/rest/finance/configuration/feeConfiguration/externalPaymentGateways/{feePlanId}", routes::externalGateways);
        server.route("GET", "/fees/v2/instalments/currentPlan/{studentFeeId}", routes::instalments);
        server.route("GET", "/fees/v2/studentFee/dynamicComponents", routes::dynamicComponents);
        server.route("PUT", "/fees/v2/studentFee/dynamicComponents/create", routes::saveDynamicComponents);
        server.route("GET", "/hostelFee/hostelOptionsForUkid", routes::hostelOptions);
        server.route("GET", "/transport/transportOptions", routes::transportOptions);
        // orders and gateways
        server.route("GET", "/rest/payments/orders/V2/{orderId}", routes::orderForm);
        server.route("GET", "/api/academicFee/v2/payment/order", routes::orderForm);
        server.route("GET", "/rest/payments/orders/{orderId}", routes::orderForm);
        server.route("PUT", "/rest/payments/orders/paymentGateway/V2", routes::chooseGateway);
        server.route("PUT", "/api/academicFee/v2/payment/orders/paymentGateway", routes::chooseGateway);
        server.route("GET", "/rest/payments/paymentGatewayForm/{orderId}", routes::gatewayForm);
        server.route("GET", "/api/academicFee/v2/payment/paymentGatewayForm", routes::gatewayForm);
        server.route("GET", "/rest/payments/gatewayDisclaimer/{orderId}", routes::gatewayDisclaimers);
        server.route("GET", "/rest/payments/myOrders", routes::myOrders);
        // cost centres
        server.route("GET", "/rest/payments/costCenters", routes::costCenters);
        server.route("GET", "/rest/payments/pay/costItems", routes::costItems);
        server.route("POST", "/rest/payments/orders", routes::costItemOrder);
        // dues
        server.route("GET", "/rest/duesManagement/getUserDues", routes::userDues);
        server.route("POST", "/rest/duesManagement/createOrder", routes::duesOrder);
        server.route("POST", "/rest/duesManagement/payments", routes::partialDuesOrder);
        // offline proofs
        server.route("GET", "/rest/payments/offlineProof", routes::proofs);
        server.route("POST", "/rest/payments/offlineProof", routes::submitProof);
        server.route("DELETE", "/rest/payments/offlineProof/{proofId}", routes::deleteProof);
        // the loan provider
        server.route("GET", "/rest/payments/orders/{orderId}/grayquest", routes::loanProfile);
        server.route("POST", "/rest/payments/orders/{orderId}/grayquest/account", routes::loanAccount);
        server.route("POST", "/rest/payments/orders/{orderId}/grayquest/application", routes::loanApplication);
        // the stand-in pages of the billing services and the receipts
        server.route("POST", "/gateway/checkout", routes::gatewayPage);
        server.route("GET", "/gateway/checkout", routes::gatewayPage);
        server.route("GET", "/gateway/loan/{orderId}", routes::loanPage);
        server.route("GET", "/gateway/external/{id}", routes::externalPage);
        server.route("GET", "/payments/{orderId}/receipt", routes::receipt);
        server.route("GET", "/payments/studentFees/receipt/{orderId}/student", routes::receipt);
        server.route("GET", "/payments/studentFees/payments/{orderId}/receipts/student", routes::receipt);
    }

    private Store store() {
        return state.area(Store.class, SECTION);
    }

    // ---- academic fee ------------------------------------------------------------------------------

    private StudentFee feeOf(Store store, Account user) {
        for (StudentFee fee : store.studentFees) {
            if (user.ukid.equals(fee.ukid)) {
                return fee;
            }
        }
        return null;
    }

    private StudentFee feeById(Store store, Account user, Integer id) {
        for (StudentFee fee : store.studentFees) {
            if (fee.id.equals(id) && user.ukid.equals(fee.ukid)) {
                return fee;
            }
        }
        throw new ApiException(404, "No such fee");
    }

    /** The fee heads: the plan's components, then the chosen hostel and transport with their deposits. */
    private List<FeeHead> headsOf(Store store, StudentFee fee) {
        List<FeeHead> heads = new ArrayList<>(fee.components);
        HostelOption hostel = hostelOption(store, fee.hostelOptionId);
        if (hostel != null) {
            heads.add(head("Hostel Fee", hostel.totalAmount));
            if (hostel.hostelCautionDepositAmount != null && hostel.hostelCautionDepositAmount > 0) {
                heads.add(head("Hostel Caution Deposit", hostel.hostelCautionDepositAmount));
            }
        }
        TransportRoute route = route(store, fee.pickupPointId, fee.routeId);
        if (route != null) {
            heads.add(head("Transport Fee", route.amount));
            if (route.securityDeposit != null && route.securityDeposit > 0) {
                heads.add(head("Transport Security Deposit", route.securityDeposit));
            }
        }
        return heads;
    }

    private static FeeHead head(String name, Double amount) {
        FeeHead head = new FeeHead();
        head.name = name;
        head.amount = amount == null ? 0.0 : amount;
        return head;
    }

    private static double sum(List<FeeHead> heads) {
        double total = 0;
        for (FeeHead head : heads) {
            total += head.amount == null ? 0 : head.amount;
        }
        return total;
    }

    /** What has been paid on the fee: its paid orders and its approved offline proofs. */
    private double paidOn(Store store, StudentFee fee) {
        double paid = 0;
        for (Order order : store.orders) {
            if (ACADEMIC_FEE.equals(order.kind) && fee.id.equals(order.studentFeeId) && SUCCESS.equals(order.status)) {
                paid += order.amount;
            }
        }
        for (Proof proof : store.proofs) {
            if ("fee_payment".equals(proof.entity) && fee.id.equals(proof.paymentEntityId) && "approved".equals(proof.status)) {
                paid += proof.amount == null ? 0 : proof.amount;
            }
        }
        return paid;
    }

    private double totalOf(Store store, StudentFee fee) {
        return sum(headsOf(store, fee)) - sum(fee.scholarships) + (fee.penalty == null ? 0 : fee.penalty);
    }

    private double dueOn(Store store, StudentFee fee) {
        return Math.max(0, round(totalOf(store, fee) - paidOn(store, fee)));
    }

    /**
     * The fee as payments.dto.AcademicFee (v1) or paymentsv2.dto.AcademicFeeV2 (v2). What has been
     * paid (scholarships first) is spread over the heads in order, so each head shows its own paid
     * and due part.
     */
    private JsonObject feeJson(Store store, StudentFee fee, boolean v2) {
        double total = round(totalOf(store, fee));
        double paid = round(paidOn(store, fee));
        double covered = sum(fee.scholarships) + paid;
        JsonArray applicable = new JsonArray();
        for (FeeHead head : headsOf(store, fee)) {
            double amount = head.amount == null ? 0 : head.amount;
            double headPaid = Math.min(amount, Math.max(0, covered));
            covered -= headPaid;
            JsonObject item = new JsonObject();
            item.addProperty("name", head.name);
            item.addProperty("amount", amount);
            item.addProperty("type", "fee");
            item.addProperty("paidAmount", round(headPaid));
            item.addProperty("dueAmount", round(amount - headPaid));
            if (head.minimumAmount != null) {
                item.addProperty("minimumAmount", head.minimumAmount);
            }
            applicable.add(item);
        }
        JsonArray scholarships = new JsonArray();
        for (FeeHead head : fee.scholarships) {
            JsonObject item = new JsonObject();
            item.addProperty("name", head.name);
            item.addProperty("amount", head.amount);
            item.addProperty("type", "scholarship");
            scholarships.add(item);
        }
        JsonObject configuration = new JsonObject();
        configuration.addProperty("collegeId", fee.collegeId);
        configuration.addProperty("allowPartialPayment", fee.allowPartialPayment);
        configuration.addProperty("allowExcessPayment", fee.allowExcessPayment);
        boolean dynamic = fee.hostelPolicyId != null || fee.transportPolicyId != null;

        JsonObject json = new JsonObject();
        json.addProperty("id", fee.id);
        json.addProperty("feePlan", fee.feePlan);
        json.addProperty("feePlanId", fee.feePlanId);
        json.addProperty("paid", total > 0 && paid >= total);
        json.add("applicableFees", applicable);
        json.add("scholarships", scholarships);
        if (v2) {
            JsonArray scholarshipDetails = new JsonArray();
            for (FeeHead head : fee.scholarships) {
                JsonObject item = new JsonObject();
                item.addProperty("name", head.name);
                item.addProperty("amount", head.amount);
                item.addProperty("type", "scholarship");
                // The app sums a row from its shares (studentScholarshipDetails.studentScholarshipDetailsDto).
                JsonObject share = new JsonObject();
                share.addProperty("amount", head.amount);
                JsonArray shares = new JsonArray();
                shares.add(share);
                JsonObject details = new JsonObject();
                details.add("studentScholarshipDetailsDto", shares);
                item.add("studentScholarshipDetails", details);
                scholarshipDetails.add(item);
            }
            json.add("academicFeeV2ScholarshipDtoList", scholarshipDetails);
            json.add("carryOver", new JsonArray());
        }
        if (fee.penalty != null && fee.penalty > 0) {
            JsonObject penalty = new JsonObject();
            penalty.addProperty("name", "Penalty");
            penalty.addProperty("amount", fee.penalty);
            json.add("penalty", penalty);
        }
        json.addProperty("excessAmount", round(Math.max(0, paid - total)));
        json.add("configuration", configuration);
        json.addProperty("currency", fee.currency);
        json.addProperty("totalAmount", total);
        json.addProperty("paidAmount", paid);
        json.addProperty("dueAmount", round(Math.max(0, total - paid)));
        json.addProperty("partiallyActive", dynamic);
        json.addProperty("instalmentsActive", fee.instalmentsActive);
        json.addProperty("optionsSelected", !dynamic || fee.hostelOptionId != null || fee.pickupPointId != null);
        json.addProperty("allowMinimumPayment", fee.allowMinimumPayment);
        return json;
    }

    /** The signed-in student's fee; an empty answer (200, no body) when there is none. */
    private Object feeDetails(Call call) {
        return feeDetails(call, false);
    }

    private Object feeDetailsV2(Call call) {
        return feeDetails(call, true);
    }

    private Object feeDetails(Call call, boolean v2) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            StudentFee fee = feeOf(store, user);
            return fee == null ? new BackendServer.Reply(200, null) : feeJson(store, fee, v2);
        }
    }

    /**
     * Places an online order on the student's fee ({"orderId"}). The amount must be above zero and,
     * unless the fee allows excess payment, no more than is due.
     */
    private Object feeOrder(Call call) {
        Account user = call.user();
        FeeOrderBody body = call.body(FeeOrderBody.class);
        Store store = store();
        synchronized (store) {
            StudentFee fee = feeById(store, user, body.studentFeeId);
            if (body.amount == null || body.amount <= 0) {
                throw new ApiException(400, "Enter an amount above zero");
            }
            double due = dueOn(store, fee);
            if (body.amount > due + 0.005 && !fee.allowExcessPayment) {
                throw new ApiException(400, "The amount is more than the amount due");
            }
            Order order = newOrder(store, user, ACADEMIC_FEE, round(body.amount), fee.currency,
                    "Academic Fee - " + fee.feePlan);
            order.studentFeeId = fee.id;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderId", order.id);
            return answer;
        }
    }

    /** The fee's orders grouped under its plan (payments.dto.AcademicFeeHistory), newest first. */
    private Object feeHistory(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            List<Object> answer = new ArrayList<>();
            for (StudentFee fee : store.studentFees) {
                if (!user.ukid.equals(fee.ukid)) {
                    continue;
                }
                List<Object> payments = new ArrayList<>();
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Order order = store.orders.get(i);
                    if (ACADEMIC_FEE.equals(order.kind) && fee.id.equals(order.studentFeeId)) {
                        Map<String, Object> payment = new LinkedHashMap<>();
                        payment.put("id", order.id);
                        payment.put("studentFeeId", fee.id);
                        payment.put("orderId", order.id);
                        payment.put("createdTimestamp", order.created);
                        payment.put("amount", order.amount);
                        payment.put("mode", "online");
                        payment.put("status", order.status);
                        payment.put("successful", SUCCESS.equals(order.status));
                        payments.add(payment);
                    }
                }
                Map<String, Object> history = new LinkedHashMap<>();
                history.put("feePlanName", fee.feePlan);
                history.put("payments", payments);
                answer.add(history);
            }
            return answer;
        }
    }

    /** The external gateway links offered for the fee plan (payments.dto.ExternalPaymentDetail). */
    private Object externalGateways(Call call) {
        Account user = call.user();
        int feePlanId = call.pathInt("feePlanId");
        Store store = store();
        synchronized (store) {
            List<Object> answer = new ArrayList<>();
            for (ExternalGateway gateway : store.externalGateways) {
                if (user.collegeId.equals(gateway.collegeId) && gateway.feePlanIds.contains(feePlanId)) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", gateway.id);
                    json.put("name", gateway.name);
                    json.put("link", baseUrl(user) + "/gateway/external/" + gateway.id);
                    json.put("logoMediaLocation", gateway.logoMediaLocation);
                    json.put("logoMediaId", gateway.logoMediaId);
                    json.put("description", gateway.description);
                    json.put("createdTimeStamp", gateway.createdTimeStamp);
                    answer.add(json);
                }
            }
            return answer;
        }
    }

    /**
     * The fee's instalment plan (payments.dto.InstalmentPlanDetails). Each instalment is its share of
     * the fee; what has been paid settles them in sequence, and an unpaid one past its due date
     * carries its penalty.
     */
    private Object instalments(Call call) {
        Account user = call.user();
        int studentFeeId = call.pathInt("studentFeeId");
        Store store = store();
        synchronized (store) {
            StudentFee fee = feeById(store, user, studentFeeId);
            InstalmentPlan plan = null;
            for (InstalmentPlan candidate : store.instalmentPlans) {
                if (candidate.id.equals(fee.instalmentPlanId)) {
                    plan = candidate;
                }
            }
            if (plan == null || !fee.instalmentsActive) {
                throw new ApiException(404, "No instalment plan is active for this fee");
            }
            double total = round(totalOf(store, fee));
            double paid = paidOn(store, fee);
            String today = now(user).substring(0, 10);
            JsonArray instalments = new JsonArray();
            double allotted = 0;
            for (int i = 0; i < plan.instalments.size(); i++) {
                PlanInstalment part = plan.instalments.get(i);
                // The last instalment takes what the rounding of the others left.
                double amount = i == plan.instalments.size() - 1 ? round(total - allotted)
                        : round(total * part.percentage / 100.0);
                allotted += amount;
                double partPaid = Math.min(amount, Math.max(0, paid));
                paid -= partPaid;
                double penalty = partPaid < amount && part.dueDate != null && part.dueDate.compareTo(today) < 0
                        && part.penaltyAmount != null ? part.penaltyAmount : 0.0;
                JsonObject instalment = new JsonObject();
                instalment.addProperty("id", plan.id * 100 + part.sequence);
                instalment.addProperty("studentFeeId", fee.id);
                instalment.addProperty("instalmentPlanId", plan.id);
                instalment.addProperty("instalmentSequence", part.sequence);
                instalment.addProperty("percentage", part.percentage);
                instalment.addProperty("initialAmount", amount);
                instalment.addProperty("instalmentFee", amount);
                instalment.addProperty("actualInterestPercentage", 0.0);
                instalment.addProperty("actualInterestAmount", 0.0);
                instalment.addProperty("appliedInterestPercentage", 0.0);
                instalment.addProperty("appliedInterestAmount", 0.0);
                // The app reads the due date as a timestamp (yyyy-MM-dd HH:mm:ss).
                instalment.addProperty("dueDate", part.dueDate == null ? null : part.dueDate + " 00:00:00");
                instalment.addProperty("penaltyAmount", penalty);
                instalment.addProperty("instalmentTotalAmount", round(amount + penalty));
                instalment.addProperty("instalmentPaidAmount", round(partPaid));
                instalment.addProperty("instalmentDueAmount", round(amount + penalty - partPaid));
                instalment.addProperty("penaltyActive", penalty > 0);
                instalment.add("instalmentFeeComponents", new JsonArray());
                instalments.add(instalment);
            }
            JsonObject planJson = new JsonObject();
            planJson.addProperty("id", plan.id);
            planJson.addProperty("name", plan.name);
            planJson.addProperty("code", plan.code);
            planJson.addProperty("description", plan.description);
            planJson.addProperty("instalmentPeriod", plan.instalmentPeriod);
            planJson.addProperty("totalInstalmentFees", total);
            planJson.addProperty("totalInterestRate", 0.0);
            planJson.addProperty("collegeId", plan.collegeId);
            planJson.addProperty("customPlan", false);
            JsonObject answer = new JsonObject();
            answer.add("instalmentPlan", planJson);
            answer.add("feeInstalments", instalments);
            return answer;
        }
    }

    /** The hostel and transport parts of the fee the student chooses (payments.dto.FeeDynamicComponent). */
    private Object dynamicComponents(Call call) {
        Account user = call.user();
        Integer studentFeeId = call.requiredQueryInt("studentFeeId");
        Store store = store();
        synchronized (store) {
            StudentFee fee = feeById(store, user, studentFeeId);
            JsonObject answer = new JsonObject();
            if (fee.hostelPolicyId != null) {
                HostelOption hostel = hostelOption(store, fee.hostelOptionId);
                JsonObject hostelPart = new JsonObject();
                hostelPart.addProperty("feeTypeId", fee.hostelFeeTypeId);
                hostelPart.addProperty("feePlanId", fee.feePlanId);
                hostelPart.addProperty("studentFeeId", fee.id);
                hostelPart.addProperty("hostelOptionId", fee.hostelOptionId);
                hostelPart.addProperty("amount", hostel == null ? null : hostel.totalAmount);
                hostelPart.addProperty("hostelPolicyId", fee.hostelPolicyId);
                hostelPart.addProperty("cautionFeeMinimumAmount", fee.hostelCautionFeeMinimumAmount);
                hostelPart.addProperty("cautionFeePaid", false);
                answer.add("hostelComponent", hostelPart);
            }
            if (fee.transportPolicyId != null) {
                TransportRoute route = route(store, fee.pickupPointId, fee.routeId);
                JsonObject transportPart = new JsonObject();
                transportPart.addProperty("feeTypeId", fee.transportFeeTypeId);
                transportPart.addProperty("feePlanId", fee.feePlanId);
                transportPart.addProperty("studentFeeId", fee.id);
                transportPart.addProperty("pickUpPointId", fee.pickupPointId);
                transportPart.addProperty("routeId", fee.routeId);
                transportPart.addProperty("amount", route == null ? null : route.amount);
                transportPart.addProperty("transportPolicyId", fee.transportPolicyId);
                transportPart.addProperty("cautionFeeMinimumAmount", fee.transportCautionFeeMinimumAmount);
                transportPart.addProperty("cautionFeePaid", false);
                answer.add("transportComponent", transportPart);
            }
            answer.addProperty("infoNote", fee.infoNote);
            return answer;
        }
    }

    /**
     * Saves the hostel option and the transport pickup point and route chosen for the fee (an id of
     * -1 or none clears the choice). A full room or an unknown option or route is refused.
     */
    private Object saveDynamicComponents(Call call) {
        Account user = call.user();
        Integer studentFeeId = call.requiredQueryInt("studentFeeId");
        DynamicBody body = call.body(DynamicBody.class);
        Store store = store();
        synchronized (store) {
            StudentFee fee = feeById(store, user, studentFeeId);
            Integer hostelId = body.hostelComponent == null ? null : body.hostelComponent.hostelOptionId;
            if (hostelId != null && hostelId > -1) {
                HostelOption option = hostelOption(store, hostelId);
                if (option == null || !option.policyId.equals(fee.hostelPolicyId)) {
                    throw new ApiException(400, "No such hostel option");
                }
                if (!hostelId.equals(fee.hostelOptionId) && !bookable(option)) {
                    throw new ApiException(409, "The hostel option " + option.name + " is full");
                }
            }
            Integer pickupId = body.transportComponent == null ? null : body.transportComponent.pickUpPointId;
            Integer routeId = body.transportComponent == null ? null : body.transportComponent.routeId;
            if (pickupId != null && pickupId > -1) {
                PickupPoint point = pickupPoint(store, pickupId);
                if (point == null || !point.policyId.equals(fee.transportPolicyId) || route(store, pickupId, routeId) == null) {
                    throw new ApiException(400, "No such pickup point or route");
                }
            }
            HostelOption before = hostelOption(store, fee.hostelOptionId);
            fee.hostelOptionId = hostelId != null && hostelId > -1 ? hostelId : null;
            HostelOption after = hostelOption(store, fee.hostelOptionId);
            if (before != after) {
                if (before != null && before.availableCount != null) {
                    before.availableCount++;
                }
                if (after != null && after.availableCount != null) {
                    after.availableCount--;
                }
            }
            boolean transport = pickupId != null && pickupId > -1;
            fee.pickupPointId = transport ? pickupId : null;
            fee.routeId = transport ? routeId : null;
            return ok();
        }
    }

    /** The hostel options of a policy (payments.dto.FeeDynamicOptionHostel). */
    private Object hostelOptions(Call call) {
        Account user = call.user();
        Integer policyId = call.requiredQueryInt("policyId");
        Store store = store();
        synchronized (store) {
            StudentFee fee = feeOf(store, user);
            JsonArray options = new JsonArray();
            for (HostelOption option : store.hostelOptions) {
                if (option.policyId.equals(policyId)) {
                    JsonObject json = BackendServer.GSON.toJsonTree(option).getAsJsonObject();
                    json.addProperty("isBookable", bookable(option));
                    json.addProperty("isSelected", fee != null && option.id.equals(fee.hostelOptionId));
                    options.add(json);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("policyId", policyId);
            answer.addProperty("ukid", user.ukid);
            answer.addProperty("isRoomAlloted", false);
            answer.add("options", options);
            return answer;
        }
    }

    /** The pickup points of a transport policy with their routes (payments.dto.FeeDynamicOptionTransport). */
    private Object transportOptions(Call call) {
        Account user = call.user();
        Integer policyId = call.requiredQueryInt("policyId");
        Store store = store();
        synchronized (store) {
            JsonArray points = new JsonArray();
            for (PickupPoint point : store.pickupPoints) {
                if (point.policyId.equals(policyId)) {
                    JsonObject json = new JsonObject();
                    json.addProperty("pickupPointId", point.pickupPointId);
                    json.addProperty("pickupPoint", point.pickupPoint);
                    JsonArray routes = new JsonArray();
                    for (TransportRoute route : point.routes) {
                        JsonObject routeJson = BackendServer.GSON.toJsonTree(route).getAsJsonObject();
                        routeJson.addProperty("isBookable", true);
                        routes.add(routeJson);
                    }
                    json.add("routes", routes);
                    points.add(json);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("policyId", policyId);
            answer.addProperty("ukid", user.ukid);
            answer.addProperty("isRouteAlloted", false);
            answer.add("pickupPoints", points);
            return answer;
        }
    }

    private static boolean bookable(HostelOption option) {
        return option.availableCount == null || option.availableCount > 0;
    }

    private static HostelOption hostelOption(Store store, Integer id) {
        for (HostelOption option : store.hostelOptions) {
            if (option.id.equals(id)) {
                return option;
            }
        }
        return null;
    }

    private static PickupPoint pickupPoint(Store store, Integer id) {
        for (PickupPoint point : store.pickupPoints) {
            if (point.pickupPointId.equals(id)) {
                return point;
            }
        }
        return null;
    }

    /** The route of a pickup point by the id the app keeps for it (its routePickupPointId, sent as routeId). */
    private static TransportRoute route(Store store, Integer pickupPointId, Integer routeId) {
        PickupPoint point = pickupPoint(store, pickupPointId);
        if (point != null) {
            for (TransportRoute route : point.routes) {
                if (route.routePickupPointId.equals(routeId)) {
                    return route;
                }
            }
        }
        return null;
    }

    // ---- orders and gateways -------------------------------------------------------------------------

    private Order newOrder(Store store, Account user, String kind, double amount, String currency, String description) {
        Order order = new Order();
        order.id = ++store.lastOrderId;
        order.ukid = user.ukid;
        order.collegeId = user.collegeId;
        order.kind = kind;
        order.amount = amount;
        order.quantity = 1;
        order.currency = currency;
        order.description = description;
        order.created = now(user);
        order.status = PENDING;
        store.orders.add(order);
        return order;
    }

    /**
     * For the routes of other areas whose requests are paid for through the common checkout (e.g. a
     * help-centre request with a fee): places an unpaid order for the user and answers its id.
     */
    static long placeOrder(BackendState state, Account user, String paidFor, String description, double amount,
                           String currency) {
        PaymentRoutes routes = new PaymentRoutes(state);
        Store store = routes.store();
        synchronized (store) {
            Order order = routes.newOrder(store, user, "OTHER", round(amount), currency, description);
            order.costCenterName = paidFor;
            return order.id;
        }
    }

    /** The order of the path (or of the orderId query parameter); 404 unless it is the user's. */
    private Order orderOf(Call call, Store store, Account user) {
        Long id = null;
        try {
            String raw = call.query("orderId");
            id = Long.valueOf(raw != null ? raw : String.valueOf(call.pathInt("orderId")));
        } catch (NumberFormatException e) {
            throw new ApiException(400, "The order id must be a number");
        }
        Order order = store.orderById(id);
        if (order == null || !user.ukid.equals(order.ukid)) {
            throw new ApiException(404, "No such order");
        }
        return order;
    }

    private List<Gateway> gatewaysOf(Store store, Account user) {
        List<Gateway> list = new ArrayList<>();
        for (Gateway gateway : store.gateways) {
            if (user.collegeId.equals(gateway.collegeId)) {
                list.add(gateway);
            }
        }
        return list;
    }

    /** The gateway the order goes through: the one chosen for it, else the college's default. */
    private Gateway gatewayOf(Store store, Account user, Order order) {
        Gateway fallback = null;
        for (Gateway gateway : gatewaysOf(store, user)) {
            if (gateway.gatewayId.equals(order.gatewayId)) {
                return gateway;
            }
            if (gateway.defaultGateway && fallback == null) {
                fallback = gateway;
            }
        }
        return order.gatewayId == null ? fallback : null;
    }

    /** The order as payments.dto.CostCenterForm, with the gateways it can be paid through. */
    private JsonObject formJson(Store store, Account user, Order order) {
        Gateway chosen = gatewayOf(store, user, order);
        JsonArray gateways = new JsonArray();
        for (Gateway gateway : gatewaysOf(store, user)) {
            JsonObject json = new JsonObject();
            json.addProperty("gatewayId", gateway.gatewayId);
            json.addProperty("gateway", gateway.gateway);
            json.addProperty("defaultGateway", gateway == chosen);
            json.addProperty("selected", gateway == chosen);
            json.addProperty("hasError", false);
            json.addProperty("gatewayDisclaimer", gateway.gatewayDisclaimer);
            json.add("disclaimer", disclaimersOf(gateway, user));
            gateways.add(json);
        }
        JsonObject form = new JsonObject();
        form.addProperty("id", order.id);
        form.addProperty("description", order.description);
        form.addProperty("message", order.message);
        form.addProperty("status", SUCCESS.equals(order.status));
        form.addProperty("costCenterId", order.costCenterId);
        form.addProperty("amount", order.amount);
        form.addProperty("quantity", order.quantity);
        form.addProperty("amountPerUnit", order.amountPerUnit);
        form.addProperty("currency", order.currency);
        form.addProperty("currencyUnicode", "INR".equals(order.currency) ? "\u20b9" : order.currency);
        form.add("gateways", gateways);
        return form;
    }

    private JsonArray disclaimersOf(Gateway gateway, Account user) {
        JsonArray list = new JsonArray();
        for (Disclaimer disclaimer : gateway.disclaimer) {
            JsonObject json = new JsonObject();
            json.addProperty("id", disclaimer.id);
            json.addProperty("collegeId", user.collegeId);
            json.addProperty("field", disclaimer.field);
            json.addProperty("information", disclaimer.information);
            json.addProperty("gateway", gateway.gateway);
            json.addProperty("createdTimestamp", disclaimer.createdTimestamp);
            list.add(json);
        }
        return list;
    }

    private static void requireUnpaid(Order order) {
        if (SUCCESS.equals(order.status)) {
            throw new ApiException(409, "This order is already paid");
        }
    }

    /** The user's order of the call, 409 when it is already paid. */
    private Order unpaidOrderOf(Call call, Store store, Account user) {
        Order order = orderOf(call, store, user);
        requireUnpaid(order);
        return order;
    }

    private Object orderForm(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            Order order = unpaidOrderOf(call, store, user);
            return formJson(store, user, order);
        }
    }

    /** Chooses the gateway the order is to be paid through and answers the order with it chosen. */
    private Object chooseGateway(Call call) {
        Account user = call.user();
        GatewayBody body = call.body(GatewayBody.class);
        Store store = store();
        synchronized (store) {
            Order order;
            try {
                order = store.orderById(Long.parseLong(body.orderId == null ? "" : body.orderId.trim()));
            } catch (NumberFormatException e) {
                throw new ApiException(400, "The order id must be a number");
            }
            if (order == null || !user.ukid.equals(order.ukid)) {
                throw new ApiException(404, "No such order");
            }
            requireUnpaid(order);
            Gateway chosen = null;
            for (Gateway gateway : gatewaysOf(store, user)) {
                if (gateway.gatewayId.equals(body.paymentGatewayId)) {
                    chosen = gateway;
                }
            }
            if (chosen == null) {
                throw new ApiException(400, "Choose one of the payment options");
            }
            order.gatewayId = chosen.gatewayId;
            return formJson(store, user, order);
        }
    }

    /**
     * The form the app posts to the gateway's page (formJson: "action" is the page, the other keys
     * its fields). Here the page is the stand-in's, which answers unpaid.
     */
    private Object gatewayForm(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            Order order = unpaidOrderOf(call, store, user);
            Gateway gateway = gatewayOf(store, user, order);
            if (gateway == null) {
                throw new ApiException(400, "Choose a payment option first");
            }
            if ("grayquest".equalsIgnoreCase(gateway.gateway)) {
                throw new ApiException(400, "A loan is applied for from the loan page");
            }
            JsonObject fields = new JsonObject();
            fields.addProperty("action", baseUrl(user) + "/gateway/checkout");
            fields.addProperty("orderId", String.valueOf(order.id));
            fields.addProperty("amount", String.valueOf(order.amount));
            fields.addProperty("currency", order.currency);
            fields.addProperty("gateway", gateway.gateway);
            fields.addProperty("redirect_method", "POST");
            JsonObject form = formJson(store, user, order);
            form.addProperty("formJson", fields.toString());
            return form;
        }
    }

    /** The disclaimers of the gateways the order can go through (payments.dto.GatewayDisclaimer). */
    private Object gatewayDisclaimers(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            orderOf(call, store, user);
            JsonArray list = new JsonArray();
            for (Gateway gateway : gatewaysOf(store, user)) {
                list.addAll(disclaimersOf(gateway, user));
            }
            return list;
        }
    }

    /** The user's orders newest first (payments.dto.PaymentDetails), limit at a time from start. */
    private Object myOrders(Call call) {
        Account user = call.user();
        Integer limit = call.queryInt("limit");
        Integer start = call.queryInt("start");
        Store store = store();
        synchronized (store) {
            List<Object> answer = new ArrayList<>();
            int skip = start == null ? 0 : Math.max(0, start);
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Order order = store.orders.get(i);
                if (!user.ukid.equals(order.ukid)) {
                    continue;
                }
                if (skip > 0) {
                    skip--;
                    continue;
                }
                if (limit != null && answer.size() >= limit) {
                    break;
                }
                Gateway gateway = gatewayOf(store, user, order);
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("id", order.id);
                json.put("costCenter", costCenterName(store, order));
                json.put("costItem", order.description);
                json.put("currency", order.currency);
                json.put("currencyUnicode", "INR".equals(order.currency) ? "\u20b9" : order.currency);
                json.put("amount", order.amount);
                json.put("time", order.created);
                json.put("status", order.status);
                json.put("message", order.message);
                json.put("gateway", order.gatewayId == null || gateway == null ? null : gateway.gateway);
                json.put("gatewayTransactionId", order.gatewayTransactionId);
                json.put("quantity", order.quantity);
                json.put("mode", "online");
                answer.add(json);
            }
            return answer;
        }
    }

    private static String costCenterName(Store store, Order order) {
        if (order.costCenterName != null) {
            return order.costCenterName;
        }
        if (ACADEMIC_FEE.equals(order.kind)) {
            return "Academic Fee";
        }
        if (DUES.equals(order.kind)) {
            return "Dues";
        }
        for (CostCenter center : store.costCenters) {
            if (center.id.equals(order.costCenterId)) {
                return center.name;
            }
        }
        return null;
    }

    // ---- cost centres ----------------------------------------------------------------------------------

    private Object costCenters(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            List<Object> answer = new ArrayList<>();
            for (CostCenter center : store.costCenters) {
                if (user.collegeId.equals(center.collegeId)) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", center.id);
                    json.put("name", center.name);
                    answer.add(json);
                }
            }
            return answer;
        }
    }

    private CostCenter costCenter(Store store, Account user, Integer id) {
        for (CostCenter center : store.costCenters) {
            if (center.id.equals(id) && user.collegeId.equals(center.collegeId)) {
                return center;
            }
        }
        throw new ApiException(404, "No such cost centre");
    }

    /** A cost centre's items (payments.dto.CostCenterItem). */
    private Object costItems(Call call) {
        Account user = call.user();
        Integer id = call.requiredQueryInt("costCenterId");
        Store store = store();
        synchronized (store) {
            CostCenter center = costCenter(store, user, id);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("costCenterName", center.name);
            answer.put("costItems", center.items);
            return answer;
        }
    }

    /**
     * Orders a cost item ({"orderId"}): a price per unit times a quantity of at least 1 or, for an
     * item with none, the amount entered (above zero). An item that needs an
     * attachment needs its media id.
     */
    private Object costItemOrder(Call call) {
        Account user = call.user();
        CostItemBody body = call.body(CostItemBody.class);
        Store store = store();
        synchronized (store) {
            CostCenter center = null;
            CostItem item = null;
            for (CostCenter candidate : store.costCenters) {
                for (CostItem candidateItem : candidate.items) {
                    if (body.costItemId != null && candidateItem.id.longValue() == body.costItemId
                            && user.collegeId.equals(candidate.collegeId)) {
                        center = candidate;
                        item = candidateItem;
                    }
                }
            }
            if (item == null) {
                throw new ApiException(404, "No such item");
            }
            if (item.attachmentMandatory && body.mediaId == null) {
                throw new ApiException(400, "Attach the document " + item.name + " needs");
            }
            int quantity = 1;
            double amount;
            if (item.amountPerUnit != null) {
                quantity = body.quantity == null ? 0 : body.quantity;
                if (quantity < 1) {
                    throw new ApiException(400, "Enter a quantity of at least 1");
                }
                amount = item.amountPerUnit * quantity;
            } else {
                if (body.amount == null || body.amount <= 0) {
                    throw new ApiException(400, "Enter an amount above zero");
                }
                amount = body.amount;
            }
            Order order = newOrder(store, user, COST_ITEM, round(amount), item.currency, item.name);
            order.costCenterId = center.id;
            order.costItemId = item.id;
            order.quantity = quantity;
            order.amountPerUnit = item.amountPerUnit;
            order.message = body.message;
            order.mediaId = body.mediaId;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderId", order.id);
            return answer;
        }
    }

    // ---- dues --------------------------------------------------------------------------------------------

    /** What has been paid on a financial due through paid orders. */
    private static double paidOnDue(Store store, Due due) {
        double paid = 0;
        for (Order order : store.orders) {
            if (DUES.equals(order.kind) && SUCCESS.equals(order.status)) {
                for (DuePart part : order.dueParts) {
                    if (due.id.equals(part.dueId)) {
                        paid += part.amount;
                    }
                }
            }
        }
        return paid;
    }

    private static double pendingOnDue(Store store, Due due) {
        double total = (due.totalAmount == null ? 0 : due.totalAmount) + (due.penaltyAmount == null ? 0 : due.penaltyAmount);
        return Math.max(0, round(total - paidOnDue(store, due)));
    }

    private static boolean financial(Due due) {
        return "financial".equals(due.dueType);
    }

    private static String dueStatus(Store store, Due due) {
        if (!financial(due)) {
            return due.status == null ? PENDING : due.status;
        }
        return pendingOnDue(store, due) > 0 ? PENDING : "settled";
    }

    /**
     * The student's pending dues by department and what was paid on dues (payments.dto.UserDue);
     * status is "cleared" when nothing is pending.
     */
    private Object userDues(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            Map<Integer, Map<String, Object>> departments = new LinkedHashMap<>();
            boolean pending = false;
            for (Due due : store.dues) {
                if (!user.ukid.equals(due.ukid) || !PENDING.equals(dueStatus(store, due))) {
                    continue;
                }
                pending = true;
                Map<String, Object> department = departments.computeIfAbsent(due.departmentId, id -> {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("departmentId", due.departmentId);
                    json.put("departmentName", due.departmentName);
                    json.put("pendingDues", new ArrayList<>());
                    json.put("showPenaltySeparately", false);
                    return json;
                });
                double paid = round(paidOnDue(store, due));
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("id", due.id);
                json.put("amount", financial(due) ? due.totalAmount : null);
                json.put("totalAmount", financial(due) ? pendingOnDue(store, due) : null);
                json.put("paidAmount", paid);
                json.put("remarks", due.remarks);
                json.put("departmentId", due.departmentId);
                json.put("departmentName", due.departmentName);
                json.put("created", due.created);
                json.put("status", PENDING);
                json.put("dueType", due.dueType);
                json.put("categoryId", due.categoryId);
                json.put("category", due.category);
                json.put("penaltyAmount", due.penaltyAmount);
                json.put("dueDate", due.dueDate);
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) department.get("pendingDues");
                list.add(json);
            }
            List<Object> payments = new ArrayList<>();
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Order order = store.orders.get(i);
                if (DUES.equals(order.kind) && user.ukid.equals(order.ukid)) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", order.id);
                    json.put("amount", order.amount);
                    json.put("currency", order.currency);
                    json.put("description", order.description);
                    json.put("mode", "online");
                    json.put("quantity", order.quantity);
                    json.put("status", order.status);
                    json.put("time", order.created);
                    payments.add(json);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", pending ? PENDING : "cleared");
            answer.put("duesDepartments", new ArrayList<>(departments.values()));
            answer.put("duePaymentDetails", payments);
            answer.put("currency", college(user).currency);
            return answer;
        }
    }

    private Due pendingFinancialDue(Store store, Account user, Integer id) {
        for (Due due : store.dues) {
            if (due.id.equals(id) && user.ukid.equals(due.ukid)) {
                if (!financial(due) || pendingOnDue(store, due) <= 0) {
                    throw new ApiException(400, "Nothing is pending on this due");
                }
                return due;
            }
        }
        throw new ApiException(404, "No such due");
    }

    /** One order for all that is pending on the listed dues; answers the order id. */
    private Object duesOrder(Call call) {
        Account user = call.user();
        Integer[] ids;
        try {
            ids = BackendServer.GSON.fromJson(call.body(), Integer[].class);
        } catch (JsonParseException e) {
            throw new ApiException(400, "The request body is not a list of dues");
        }
        if (ids == null || ids.length == 0) {
            throw new ApiException(400, "Choose the dues to pay");
        }
        String description = call.query("description");
        Store store = store();
        synchronized (store) {
            List<DuePart> parts = new ArrayList<>();
            double amount = 0;
            for (Integer id : ids) {
                Due due = pendingFinancialDue(store, user, id);
                DuePart part = new DuePart();
                part.dueId = due.id;
                part.amount = pendingOnDue(store, due);
                amount += part.amount;
                parts.add(part);
            }
            Order order = newOrder(store, user, DUES, round(amount), college(user).currency,
                    description == null || description.isEmpty() ? "Dues Payment" : description);
            order.dueParts = parts;
            return order.id;
        }
    }

    /** An order for part of what is pending on one due; answers the order id. */
    private Object partialDuesOrder(Call call) {
        Account user = call.user();
        PartialDueBody body = call.body(PartialDueBody.class);
        Store store = store();
        synchronized (store) {
            Due due = pendingFinancialDue(store, user, body.duesId);
            if (body.amount == null || body.amount <= 0) {
                throw new ApiException(400, "Enter an amount above zero");
            }
            if (body.amount > pendingOnDue(store, due) + 0.005) {
                throw new ApiException(400, "The amount is more than is pending on the due");
            }
            DuePart part = new DuePart();
            part.dueId = due.id;
            part.amount = round(body.amount);
            Order order = newOrder(store, user, DUES, part.amount, college(user).currency,
                    body.description == null ? "Dues Payment" : body.description);
            order.dueParts.add(part);
            return order.id;
        }
    }

    // ---- offline payment proofs ---------------------------------------------------------------------------

    /** The user's proofs for the entity, by status (offlinepaymentproof.dto.OfflinePaymentProofDTO). */
    private Object proofs(Call call) {
        Account user = call.user();
        String entity = call.query("entity");
        Store store = store();
        synchronized (store) {
            JsonArray submitted = new JsonArray();
            JsonArray approved = new JsonArray();
            JsonArray rejected = new JsonArray();
            for (int i = store.proofs.size() - 1; i >= 0; i--) {
                Proof proof = store.proofs.get(i);
                if (!user.ukid.equals(proof.ukid) || (entity != null && !entity.equals(proof.entity))) {
                    continue;
                }
                JsonObject json = proofJson(store, proof);
                ("approved".equals(proof.status) ? approved : "rejected".equals(proof.status) ? rejected : submitted).add(json);
            }
            JsonObject answer = new JsonObject();
            answer.add("submittedOfflineProofs", submitted);
            answer.add("approvedOfflineProofs", approved);
            answer.add("rejectedOfflineProofs", rejected);
            return answer;
        }
    }

    private JsonObject proofJson(Store store, Proof proof) {
        JsonObject json = new JsonObject();
        json.addProperty("id", proof.id);
        json.addProperty("ukid", proof.ukid);
        json.addProperty("paymentEntityId", proof.paymentEntityId);
        json.addProperty("entity", proof.entity);
        json.addProperty("amount", proof.amount);
        json.addProperty("status", proof.status);
        json.addProperty("mode", proof.mode);
        for (Object[] mode : PROOF_MODES) {
            if (mode[0].equals(proof.mode)) {
                JsonObject details = new JsonObject();
                for (String field : (String[]) mode[2]) {
                    details.addProperty(field, proof.fields.get(field));
                }
                json.add((String) mode[1], details);
            }
        }
        if (proof.externalPaymentGatewayId != null) {
            JsonObject details = new JsonObject();
            details.addProperty("transactionId", proof.fields.get("transactionId"));
            details.add("customParams", new JsonObject());
            details.add("customParamsWithFixedKeys", new JsonObject());
            json.add("miscellaneousPaymentDetails", details);
            json.addProperty("externalPaymentGatewayId", proof.externalPaymentGatewayId);
            for (ExternalGateway gateway : store.externalGateways) {
                if (gateway.id.equals(proof.externalPaymentGatewayId)) {
                    json.addProperty("externalPaymentGatewayName", gateway.name);
                }
            }
        }
        json.addProperty("paymentMediaId", proof.mediaId);
        json.addProperty("additionalAttachment", proof.additionalAttachment);
        json.addProperty("receiver", proof.receiver);
        json.addProperty("comments", proof.comments);
        json.addProperty("createdTimestamp", proof.createdTimestamp);
        json.addProperty("modifiedTimestamp", proof.modifiedTimestamp);
        return json;
    }

    /**
     * Records a proof of a payment made outside the app (offlinepaymentproof.dto.OfflinePaymentBody),
     * to be reviewed: an amount above zero, a known mode (or external gateway) and, for the fee, the
     * student's own fee.
     */
    private Object submitProof(Call call) {
        Account user = call.user();
        JsonObject body;
        try {
            body = BackendServer.GSON.fromJson(call.body(), JsonObject.class);
        } catch (JsonParseException e) {
            throw new ApiException(400, "The request body is not valid JSON");
        }
        if (body == null) {
            throw new ApiException(400, "The request body is empty");
        }
        Store store = store();
        synchronized (store) {
            Proof proof = new Proof();
            proof.ukid = user.ukid;
            proof.entity = text(body, "entity") == null ? "fee_payment" : text(body, "entity");
            proof.paymentEntityId = integer(body, "paymentEntityId");
            proof.mode = text(body, "mode");
            proof.externalPaymentGatewayId = integer(body, "externalPaymentGatewayId");
            JsonElement amount = body.get("amount");
            proof.amount = amount == null || amount.isJsonNull() ? null : amount.getAsDouble();
            if (proof.amount == null || proof.amount <= 0) {
                throw new ApiException(400, "Enter the amount paid");
            }
            boolean knownMode = proof.externalPaymentGatewayId != null;
            for (Object[] mode : PROOF_MODES) {
                knownMode |= mode[0].equals(proof.mode);
            }
            if (!knownMode) {
                throw new ApiException(400, "Choose how the payment was made");
            }
            if ("fee_payment".equals(proof.entity)) {
                feeById(store, user, proof.paymentEntityId);
            }
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    proof.fields.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            proof.mediaId = integer(body, "mediaId");
            proof.additionalAttachment = integer(body, "additionalAttachment");
            proof.receiver = text(body, "receiver");
            proof.comments = text(body, "comments");
            proof.status = "submitted";
            proof.createdTimestamp = now(user);
            proof.modifiedTimestamp = proof.createdTimestamp;
            int id = 0;
            for (Proof other : store.proofs) {
                id = Math.max(id, other.id);
            }
            proof.id = id + 1;
            store.proofs.add(proof);
            return ok();
        }
    }

    /** Withdraws a proof still waiting for review. */
    private Object deleteProof(Call call) {
        Account user = call.user();
        int id = call.pathInt("proofId");
        Store store = store();
        synchronized (store) {
            for (Proof proof : store.proofs) {
                if (proof.id == id && user.ukid.equals(proof.ukid)) {
                    if (!"submitted".equals(proof.status)) {
                        throw new ApiException(409, "A proof that has been reviewed cannot be withdrawn");
                    }
                    store.proofs.remove(proof);
                    return ok();
                }
            }
            throw new ApiException(404, "No such proof");
        }
    }

    // ---- the loan provider --------------------------------------------------------------------------------

    private LoanAccount loanAccountOf(Store store, Order order) {
        for (LoanAccount account : store.loanAccounts) {
            if (account.orderId.equals(order.id)) {
                return account;
            }
        }
        return null;
    }

    /** The student's details the loan provider is sent (payments.dto.UserProfile). */
    private Object loanProfile(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            Order order = unpaidOrderOf(call, store, user);
            LoanAccount account = loanAccountOf(store, order);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("parentsPhone", account == null ? null : account.phone);
            json.put("fname", user.firstName);
            json.put("lname", user.lastName);
            json.put("registrationId", user.registrationId);
            json.put("programmeName", user.programmeName);
            json.put("batch", user.batchYear);
            json.put("status", account == null ? null : account.applicationId == null ? "initialised" : "under_review");
            json.put("id", user.ukid);
            json.put("orderId", String.valueOf(order.id));
            json.put("customerId", account == null ? null : "LN" + order.id);
            json.put("applicationId", account == null ? null : account.applicationId);
            json.put("amount", order.amount);
            return json;
        }
    }

    /** Opens an account with the loan provider for the order, in the parent's name and phone. */
    private Object loanAccount(Call call) {
        Account user = call.user();
        String name = call.query("name");
        String phone = call.query("phone");
        if (name == null || name.trim().isEmpty() || phone == null || phone.replaceAll("[^0-9]", "").length() < 10) {
            throw new ApiException(400, "Enter the parent's name and a 10-digit phone number");
        }
        Store store = store();
        synchronized (store) {
            Order order = unpaidOrderOf(call, store, user);
            LoanAccount account = loanAccountOf(store, order);
            if (account == null) {
                account = new LoanAccount();
                account.orderId = order.id;
                store.loanAccounts.add(account);
            }
            account.name = name.trim();
            account.phone = phone.trim();
            return ok();
        }
    }

    /** Applies for the loan; answers the provider's page (here the stand-in's, which refuses). */
    private Object loanApplication(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            Order order = unpaidOrderOf(call, store, user);
            LoanAccount account = loanAccountOf(store, order);
            if (account == null) {
                throw new ApiException(400, "Open an account with the loan provider first");
            }
            account.applicationId = "APP" + order.id;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("url", baseUrl(user) + "/gateway/loan/" + order.id);
            return answer;
        }
    }

    // ---- stand-in pages of the billing services ---------------------------------------------------------

    /**
     * The gateway's payment page. It never takes a payment: the order is recorded as failed and the
     * page says so (the app leaves it through its back button to the payment history).
     */
    private Object gatewayPage(Call call) {
        String raw = call.query("orderId");
        if (raw == null) {
            for (String pair : call.body().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && "orderId".equals(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8))) {
                    raw = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        Store store = store();
        synchronized (store) {
            Order order = null;
            try {
                order = raw == null ? null : store.orderById(Long.parseLong(raw.trim()));
            } catch (NumberFormatException e) {
                order = null;
            }
            if (order == null) {
                throw new ApiException(404, "No such order");
            }
            if (PENDING.equals(order.status)) {
                order.status = FAILURE;
            }
            return new BackendServer.Text("Payment not completed.\nThe payment gateway did not take a payment for order "
                    + order.id + " (" + order.currency + " " + order.amount + "). Nothing has been charged.\n"
                    + "Go back to see the order in your payment history.");
        }
    }

    /** The loan provider's page: it does not lend, so the order stays unpaid. */
    private Object loanPage(Call call) {
        int id = call.pathInt("orderId");
        return new BackendServer.Text("Loan application for order " + id + " not approved.\n"
                + "The loan provider did not grant a loan, so the order is still unpaid.");
    }

    /** An external gateway's page: it does not take payments, so nothing is paid. */
    private Object externalPage(Call call) {
        int id = call.pathInt("id");
        Store store = store();
        synchronized (store) {
            for (ExternalGateway gateway : store.externalGateways) {
                if (gateway.id == id) {
                    return new BackendServer.Text(gateway.name + "\nThis payment service did not take a payment. "
                            + "Nothing has been charged.");
                }
            }
            throw new ApiException(404, "No such payment service");
        }
    }

    /** A receipt of a paid order, as text; 404 for an order that is not paid. */
    private Object receipt(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            Order order = orderOf(call, store, user);
            if (!SUCCESS.equals(order.status)) {
                throw new ApiException(404, "There is no receipt for an unpaid order");
            }
            College college = college(user);
            return new BackendServer.Text(college.name + "\nPayment receipt\n\nOrder: " + order.id
                    + "\nReceived from: " + user.name + " (" + user.registrationId + ")"
                    + "\nFor: " + order.description
                    + "\nAmount: " + order.currency + " " + order.amount
                    + "\nPaid on: " + order.paidTime
                    + "\nTransaction: " + order.gatewayTransactionId);
        }
    }

    // ---- helpers ------------------------------------------------------------------------------------------

    private College college(Account user) {
        College college = state.college(user.collegeId);
        if (college == null) {
            throw new ApiException(404, "No such college");
        }
        return college;
    }

    private String baseUrl(Account user) {
        return college(user).url;
    }

    /** The time now, as the app reads times (yyyy-MM-dd HH:mm:ss). */
    private String now(Account user) {
        return BackendState.now().format(TIME);
    }

    private static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Integer integer(JsonObject body, String name) {
        JsonElement value = body.get(name);
        try {
            return value == null || value.isJsonNull() ? null : value.getAsInt();
        } catch (NumberFormatException e) {
            throw new ApiException(400, name + " must be a number");
        }
    }

    private static BackendServer.Reply ok() {
        return new BackendServer.Reply(200, null);
    }
}
