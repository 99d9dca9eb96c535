/*
 * Stand-in of the college's REST server: the campus marketplace (marketplace.MarketplaceApiInterface
 * and MarketplaceApiService). The college's shop types and shops, each shop's categories and items,
 * search, orders paid from the in-app wallet (the wallet of the feed area's store, which the wallet
 * screen reads), a student's order history, and the shop admins' console: orders by day and status,
 * moving an order along (PENDING, CONFIRMED, READY, DELIVERED, or CANCELLED with a refund) and
 * switching items on and off. The records come from the seed file's "marketplace" section.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MarketplaceRoutes {

    static final String SECTION = "marketplace";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class VendorType {
        Integer id;
        Integer collegeId;
        String name;
        String icon;
    }

    /** A shop; its admins run its console, its coordinators may also see the history. */
    static final class Shop {
        Integer shopId;
        Integer collegeId;
        Integer typeId;
        String displayName;
        String description;
        String icon;
        String photo;
        Integer mediaId;
        Integer infrastructureId;
        String infrastructureName;
        List<Integer> adminUkids = new ArrayList<>();
        List<Integer> coordinatorUkids = new ArrayList<>();
    }

    /** A category of a shop's menu; parentId null for a top-level one. */
    static final class Category {
        Integer categoryId;
        Integer shopId;
        Integer parentId;
        String name;
        Boolean isActive;
        /** Orders of items in this category are confirmed without the shop's say. */
        Boolean autoApprovalEnabled;
    }

    static final class Property {
        Integer itemPropertyId;
        String name;
    }

    static final class Item {
        Integer itemId;
        Integer shopId;
        Integer categoryId;
        String name;
        String description;
        Double price;
        String currencyType;
        Integer minimumQuantity;
        Integer maximumQuantity;
        Boolean isActive;
        String photo;
        Integer mediaId;
        Integer lastActionTakenBy;
        List<Property> properties = new ArrayList<>();
    }

    static final class OrderLine {
        Integer itemId;
        Integer quantity;
        Double costPerItem;
    }

    static final class Order {
        Integer orderId;
        Integer ukid;
        Integer shopId;
        List<OrderLine> items = new ArrayList<>();
        String instruction;
        /** PENDING, CONFIRMED, READY, DELIVERED or CANCELLED. */
        String status;
        String orderedOn;
        boolean autoApproved;
        boolean qrScanned;
        String paymentCode;
        /** The wallet transactions of the payment and of its refund. */
        String paymentTransactionId;
        String refundTransactionId;
    }

    /** Everything the marketplace holds (the seed file's "marketplace" section). */
    public static final class Store {
        List<VendorType> vendorTypes = new ArrayList<>();
        List<Shop> shops = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        int lastOrderId = 4000;

        /** The status of an order, or null; for tests. */
        public String orderStatus(int orderId) {
            synchronized (this) {
                for (Order order : orders) {
                    if (order.orderId == orderId) {
                        return order.status;
                    }
                }
                return null;
            }
        }
    }

    /** marketplace.dto.WalletRequestBody and ItineraryInfo. */
    private static final class OrderBody {
        List<Line> items;
        String instruction;
        String paymentMode;
        Integer shopId;
    }

    private static final class Line {
        Integer itemId;
        Integer quantity;
        Double itemPrice;
        Integer categoryId;
    }

    private static final String[] FLOW = {"PENDING", "CONFIRMED", "READY", "DELIVERED"};

    private final BackendState state;

    private MarketplaceRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        MarketplaceRoutes routes = new MarketplaceRoutes(state);
        server.route("GET", "/marketplace/type", routes::vendorTypes);
        server.route("GET", "/marketplace/shops", routes::shops);
        server.route("GET", "/marketplace/searchMP", routes::search);
        server.route("GET", "/marketplace/getVendorCategory", routes::categories);
        server.route("GET", "/marketplace/shopCategory", routes::categories);
        server.route("GET", "/marketplace/item", routes::items);
        server.route("POST", "/marketplace/order", routes::placeOrder);
        server.route("GET", "/marketplace/order/history", routes::history);
        server.route("GET", "/marketplace/order/{orderId}", routes::order);
        server.route("PUT", "/marketplace/update/status", routes::updateStatus);
        server.route("GET", "/marketplace/admin/shops", routes::adminShops);
        server.route("GET", "/marketplace/orders/console", routes::console);
        server.route("GET", "/marketplace/shop/items", routes::shopItems);
        server.route("PUT", "/marketplace/update/itemAvailability", routes::itemAvailability);
    }

    private Store store() {
        return state.area(Store.class, SECTION);
    }

    // ---- shops, menus and search -----------------------------------------------------------------

    private Object vendorTypes(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            List<Object> answer = new ArrayList<>();
            for (VendorType type : store.vendorTypes) {
                if (user.collegeId.equals(type.collegeId)) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", type.id);
                    json.put("name", type.name);
                    json.put("icon", type.icon);
                    answer.add(json);
                }
            }
            return answer;
        }
    }

    /** The college's shops (marketplace.dto.MarketplaceVendor), of one type when vendorId or typeId is given. */
    private Object shops(Call call) {
        Account user = call.user();
        Integer typeId = call.queryInt("vendorId") != null ? call.queryInt("vendorId") : call.queryInt("typeId");
        String key = call.query("searchKey");
        Store store = store();
        synchronized (store) {
            List<Object> answer = new ArrayList<>();
            for (Shop shop : store.shops) {
                if (user.collegeId.equals(shop.collegeId) && (typeId == null || typeId.equals(shop.typeId))
                        && (key == null || contains(shop.displayName, key))) {
                    answer.add(shopJson(store, shop));
                }
            }
            return answer;
        }
    }

    private JsonObject shopJson(Store store, Shop shop) {
        JsonObject json = new JsonObject();
        json.addProperty("shopId", shop.shopId);
        json.addProperty("vendorId", shop.shopId);
        json.addProperty("mediaId", shop.mediaId);
        json.addProperty("typeId", shop.typeId);
        json.addProperty("icon", shop.icon);
        json.addProperty("displayName", shop.displayName);
        json.addProperty("description", shop.description);
        for (VendorType type : store.vendorTypes) {
            if (type.id.equals(shop.typeId)) {
                json.addProperty("type", type.name);
            }
        }
        json.addProperty("infrastructureId", shop.infrastructureId);
        json.addProperty("infrastructureName", shop.infrastructureName);
        json.addProperty("photo", shop.photo);
        return json;
    }

    /** Shops and active items whose name holds the key (marketplace.dto.MarketplaceSearchResult). */
    private Object search(Call call) {
        Account user = call.user();
        String key = call.query("key");
        boolean itemsOnly = "true".equalsIgnoreCase(call.query("itemOnly"));
        boolean shopsOnly = "true".equalsIgnoreCase(call.query("shopOnly"));
        Store store = store();
        synchronized (store) {
            JsonArray shops = new JsonArray();
            JsonArray items = new JsonArray();
            String needle = key == null ? "" : key.trim();
            for (Shop shop : store.shops) {
                if (!user.collegeId.equals(shop.collegeId)) {
                    continue;
                }
                int found = items.size();
                if (!shopsOnly) {
                    for (Item item : store.items) {
                        if (item.shopId.equals(shop.shopId) && active(item) && contains(item.name, needle)) {
                            items.add(itemJson(store, item, true));
                        }
                    }
                }
                // The app finds a dish's shop among the shops of the last search with neither flag.
                if (!itemsOnly && (contains(shop.displayName, needle) || (!shopsOnly && items.size() > found))) {
                    shops.add(shopJson(store, shop));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            answer.add("shops", shops);
            return answer;
        }
    }

    private Shop shop(Store store, Account user, Integer shopId) {
        for (Shop shop : store.shops) {
            if (shop.shopId.equals(shopId) && user.collegeId.equals(shop.collegeId)) {
                return shop;
            }
        }
        throw new ApiException(404, "No such shop");
    }

    /** A shop's active categories as a tree (marketplace.dto.MarketplaceShopCategory). */
    private Object categories(Call call) {
        Account user = call.user();
        Integer shopId = call.queryInt("vendorId") != null ? call.queryInt("vendorId") : call.queryInt("shopId");
        Store store = store();
        synchronized (store) {
            Shop shop = shop(store, user, shopId);
            return categoryTree(store, shop.shopId, null);
        }
    }

    private JsonArray categoryTree(Store store, Integer shopId, Integer parentId) {
        JsonArray list = new JsonArray();
        for (Category category : store.categories) {
            boolean sameParent = parentId == null ? category.parentId == null : parentId.equals(category.parentId);
            if (category.shopId.equals(shopId) && sameParent && !Boolean.FALSE.equals(category.isActive)) {
                JsonObject json = new JsonObject();
                json.addProperty("categoryId", category.categoryId);
                json.addProperty("name", category.name);
                json.addProperty("parentId", category.parentId);
                json.addProperty("isActive", true);
                json.addProperty("autoApprovalEnabled", Boolean.TRUE.equals(category.autoApprovalEnabled));
                json.add("subCategory", categoryTree(store, shopId, category.categoryId));
                list.add(json);
            }
        }
        return list;
    }

    private static boolean active(Item item) {
        return !Boolean.FALSE.equals(item.isActive);
    }

    /** The item as marketplace.dto.VendorShopItem ("active" is read into its checked field). */
    private JsonObject itemJson(Store store, Item item, boolean withShop) {
        JsonObject json = new JsonObject();
        json.addProperty("itemId", item.itemId);
        json.addProperty("shopId", item.shopId);
        json.addProperty("categoryId", item.categoryId);
        json.addProperty("name", item.name);
        json.addProperty("description", item.description);
        json.addProperty("price", item.price);
        json.addProperty("currencyType", item.currencyType);
        json.addProperty("minimumQuantity", item.minimumQuantity);
        json.addProperty("maximumQuantity", item.maximumQuantity);
        json.addProperty("active", active(item));
        json.addProperty("isActive", active(item));
        json.addProperty("photo", item.photo);
        json.addProperty("mediaId", item.mediaId);
        json.addProperty("lastActionTakenBy", item.lastActionTakenBy);
        JsonArray categories = new JsonArray();
        for (Category category : store.categories) {
            if (category.categoryId.equals(item.categoryId)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("categoryId", category.categoryId);
                entry.addProperty("itemId", item.itemId);
                entry.addProperty("name", category.name);
                entry.addProperty("parentId", category.parentId);
                categories.add(entry);
            }
        }
        json.add("categories", categories);
        JsonArray properties = new JsonArray();
        for (Property property : item.properties) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", property.itemPropertyId);
            entry.addProperty("itemId", item.itemId);
            entry.addProperty("itemPropertyId", property.itemPropertyId);
            entry.addProperty("name", property.name);
            properties.add(entry);
        }
        json.add("properties", properties);
        if (withShop) {
            for (Shop shop : store.shops) {
                if (shop.shopId.equals(item.shopId)) {
                    json.add("shopInfo", shopJson(store, shop));
                }
            }
        }
        return json;
    }

    /** Whether the category is the given one or lies under it. */
    private static boolean within(Store store, Integer categoryId, Integer ancestorId) {
        Integer current = categoryId;
        for (int depth = 0; current != null && depth < 20; depth++) {
            if (current.equals(ancestorId)) {
                return true;
            }
            Integer parent = null;
            for (Category category : store.categories) {
                if (category.categoryId.equals(current)) {
                    parent = category.parentId;
                }
            }
            current = parent;
        }
        return false;
    }

    /** A shop's active items, of one category (and the categories under it) when one is given. */
    private Object items(Call call) {
        Account user = call.user();
        Integer shopId = call.requiredQueryInt("shopId");
        Integer categoryId = call.queryInt("categoryId");
        Store store = store();
        synchronized (store) {
            Shop shop = shop(store, user, shopId);
            JsonArray list = new JsonArray();
            for (Item item : store.items) {
                if (item.shopId.equals(shop.shopId) && active(item)
                        && (categoryId == null || categoryId < 0 || within(store, item.categoryId, categoryId))) {
                    list.add(itemJson(store, item, false));
                }
            }
            return list;
        }
    }

    // ---- orders ------------------------------------------------------------------------------------

    private Item item(Store store, Integer itemId) {
        for (Item item : store.items) {
            if (item.itemId.equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Places an order at one shop, paid from the student's wallet: every item must be the shop's
     * and on sale, in a quantity within its limits; the total (at the shop's prices) must not be
     * more than the wallet holds. Items of an auto-approved category make the order confirmed.
     */
    private Object placeOrder(Call call) {
        Account user = call.user();
        OrderBody body = call.body(OrderBody.class);
        // The app confirms the wallet payment and then sends the order as CASH; both modes are paid from the wallet.
        if (body.paymentMode != null && !"WALLET".equalsIgnoreCase(body.paymentMode) && !"CASH".equalsIgnoreCase(body.paymentMode)) {
            throw new ApiException(400, "Orders are paid from the wallet");
        }
        if (body.items == null || body.items.isEmpty()) {
            throw new ApiException(400, "The cart is empty");
        }
        Store store = store();
        FeedStore feed = FeedStore.of(state);
        synchronized (store) {
            Shop shop = shop(store, user, body.shopId);
            Order order = new Order();
            double total = 0;
            boolean autoApproved = true;
            for (Line line : body.items) {
                Item item = item(store, line.itemId);
                if (item == null || !item.shopId.equals(shop.shopId)) {
                    throw new ApiException(400, "An item of the cart is not sold by " + shop.displayName);
                }
                if (!active(item)) {
                    throw new ApiException(409, item.name + " is not available now");
                }
                int quantity = line.quantity == null ? 0 : line.quantity;
                int minimum = item.minimumQuantity == null ? 1 : Math.max(1, item.minimumQuantity);
                if (quantity < minimum || (item.maximumQuantity != null && item.maximumQuantity > 0 && quantity > item.maximumQuantity)) {
                    throw new ApiException(400, "Order between " + minimum + " and "
                            + (item.maximumQuantity == null ? "any number" : item.maximumQuantity) + " of " + item.name);
                }
                OrderLine orderLine = new OrderLine();
                orderLine.itemId = item.itemId;
                orderLine.quantity = quantity;
                orderLine.costPerItem = item.price;
                order.items.add(orderLine);
                total += item.price * quantity;
                Category category = category(store, item.categoryId);
                autoApproved &= category != null && Boolean.TRUE.equals(category.autoApprovalEnabled);
            }
            int amount = (int) Math.round(total);
            synchronized (feed) {
                FeedStore.Wallet wallet = wallet(feed, user);
                if (balance(wallet) < amount) {
                    throw new ApiException(400, "Your wallet balance is not enough for this order");
                }
                order.orderId = ++store.lastOrderId;
                order.paymentTransactionId = "MP" + order.orderId;
                wallet.transactions.add(transaction(order.paymentTransactionId, "Marketplace order #" + order.orderId
                        + " at " + shop.displayName, "debit", amount, user));
            }
            order.ukid = user.ukid;
            order.shopId = shop.shopId;
            order.instruction = body.instruction;
            order.autoApproved = autoApproved;
            order.status = autoApproved ? "CONFIRMED" : "PENDING";
            order.orderedOn = now(user);
            order.paymentCode = order.paymentTransactionId;
            store.orders.add(order);
            return ok();
        }
    }

    private static Category category(Store store, Integer id) {
        for (Category category : store.categories) {
            if (category.categoryId.equals(id)) {
                return category;
            }
        }
        return null;
    }

    private FeedStore.Wallet wallet(FeedStore feed, Account user) {
        for (FeedStore.Wallet wallet : feed.wallets) {
            if (wallet.ukid.equals(user.ukid)) {
                return wallet;
            }
        }
        throw new ApiException(400, "You have no wallet to pay from");
    }

    private static int balance(FeedStore.Wallet wallet) {
        int amount = 0;
        for (FeedStore.Transaction transaction : wallet.transactions) {
            if ("success".equals(transaction.status)) {
                amount += "debit".equals(transaction.type) ? -transaction.amount : transaction.amount;
            }
        }
        return amount;
    }

    private FeedStore.Transaction transaction(String id, String title, String type, int amount, Account user) {
        FeedStore.Transaction transaction = new FeedStore.Transaction();
        transaction.transactionId = id;
        transaction.title = title;
        transaction.type = type;
        transaction.amount = amount;
        transaction.datetime = now(user);
        transaction.status = "success";
        return transaction;
    }

    private double total(Order order) {
        double total = 0;
        for (OrderLine line : order.items) {
            total += line.costPerItem * line.quantity;
        }
        return total;
    }

    private JsonArray linesJson(Store store, Order order) {
        JsonArray items = new JsonArray();
        int index = 0;
        for (OrderLine line : order.items) {
            Item item = item(store, line.itemId);
            JsonObject json = new JsonObject();
            json.addProperty("itemOrderId", order.orderId * 100 + (++index));
            json.addProperty("orderId", order.orderId);
            json.addProperty("itemId", line.itemId);
            json.addProperty("name", item == null ? null : item.name);
            json.addProperty("description", item == null ? null : item.description);
            json.addProperty("mediaId", item == null ? null : item.mediaId);
            json.addProperty("costPerItem", line.costPerItem);
            json.addProperty("currencyType", item == null ? null : item.currencyType);
            json.addProperty("quantity", line.quantity);
            json.add("properties", new JsonArray());
            items.add(json);
        }
        return items;
    }

    private static int quantity(Order order) {
        int count = 0;
        for (OrderLine line : order.items) {
            count += line.quantity;
        }
        return count;
    }

    /** The currency of the order's items (INR when none says). */
    private static String currency(Store store, Order order) {
        for (OrderLine line : order.items) {
            for (Item item : store.items) {
                if (item.itemId.equals(line.itemId) && item.currencyType != null) {
                    return item.currencyType;
                }
            }
        }
        return "INR";
    }

    /** The order as the student sees it (marketplace.dto.MarketplaceOrderHistory). */
    private JsonObject historyJson(Store store, Order order) {
        JsonObject json = new JsonObject();
        json.addProperty("orderId", order.orderId);
        json.addProperty("shopId", order.shopId);
        for (Shop shop : store.shops) {
            if (shop.shopId.equals(order.shopId)) {
                json.addProperty("shopName", shop.displayName);
            }
        }
        json.addProperty("orderedOn", order.orderedOn);
        json.addProperty("status", order.status);
        json.addProperty("statusLabel", label(order.status));
        json.addProperty("autoApproved", order.autoApproved);
        json.addProperty("qrCodeScanStatus", order.qrScanned ? "SCANNED" : "NOT_SCANNED");
        json.addProperty("instruction", order.instruction);
        json.add("items", linesJson(store, order));
        json.addProperty("currencyType", currency(store, order));
        json.addProperty("paymentMode", "WALLET");
        json.addProperty("paymentStatus", order.refundTransactionId != null ? "REFUNDED" : "PAID");
        json.addProperty("totalPrice", total(order));
        json.addProperty("totalQuantity", quantity(order));
        return json;
    }

    /** The order as the shop's console shows it (marketplace.dto.MarketplaceOrder). */
    private JsonObject consoleJson(Store store, Order order) {
        JsonObject json = historyJson(store, order);
        Account buyer = state.account(order.ukid);
        json.remove("statusLabel");
        json.remove("autoApproved");
        json.remove("qrCodeScanStatus");
        json.remove("paymentMode");
        json.addProperty("ukid", order.ukid);
        json.addProperty("paymentCode", order.paymentCode);
        if (buyer != null) {
            json.addProperty("orderedByName", buyer.name);
            json.addProperty("registrationId", buyer.registrationId);
            json.addProperty("phone", buyer.phone);
            json.addProperty("userPhoto", buyer.photo);
        }
        return json;
    }

    private static String label(String status) {
        switch (status) {
            case "PENDING":
                return "Waiting for the shop to confirm";
            case "CONFIRMED":
                return "Being prepared";
            case "READY":
                return "Ready to collect";
            case "DELIVERED":
                return "Collected";
            default:
                return "Cancelled";
        }
    }

    /** The student's orders newest first, of one status when one is given. */
    private Object history(Call call) {
        Account user = call.user();
        String status = call.query("status");
        Store store = store();
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Order order = store.orders.get(i);
                if (user.ukid.equals(order.ukid) && (status == null || status.equalsIgnoreCase(order.status))) {
                    list.add(historyJson(store, order));
                }
            }
            return list;
        }
    }

    private Order orderById(Store store, Integer id) {
        for (Order order : store.orders) {
            if (order.orderId.equals(id)) {
                return order;
            }
        }
        throw new ApiException(404, "No such order");
    }

    private boolean runsShop(Store store, Account user, Integer shopId) {
        for (Shop shop : store.shops) {
            if (shop.shopId.equals(shopId) && (shop.adminUkids.contains(user.ukid) || shop.coordinatorUkids.contains(user.ukid))) {
                return true;
            }
        }
        return false;
    }

    /** One order, for the student who placed it or the people who run its shop. */
    private Object order(Call call) {
        Account user = call.user();
        int id = call.pathInt("orderId");
        Store store = store();
        synchronized (store) {
            Order order = orderById(store, id);
            if (!user.ukid.equals(order.ukid) && !runsShop(store, user, order.shopId)) {
                throw new ApiException(404, "No such order");
            }
            return historyJson(store, order);
        }
    }

    /**
     * Moves an order along. The shop's people move it one step at a time (PENDING, CONFIRMED, READY,
     * DELIVERED) or cancel it before it is collected; without a status (a scanned QR code) it takes
     * the next step. The student may cancel an order the shop has not confirmed. A cancelled order's
     * payment goes back to the wallet. Answers the order as the console shows it.
     */
    private Object updateStatus(Call call) {
        Account user = call.user();
        Integer id = call.requiredQueryInt("orderId");
        String status = call.query("status");
        boolean qrScanned = "true".equalsIgnoreCase(call.query("qrScanned"));
        Store store = store();
        synchronized (store) {
            Order order = orderById(store, id);
            boolean staff = runsShop(store, user, order.shopId);
            boolean buyer = user.ukid.equals(order.ukid);
            if (!staff && !buyer) {
                throw new ApiException(403, "Only the shop can change this order");
            }
            int step = -1;
            for (int i = 0; i < FLOW.length; i++) {
                if (FLOW[i].equals(order.status)) {
                    step = i;
                }
            }
            String target = status == null || status.isEmpty() ? (step >= 0 && step < FLOW.length - 1 ? FLOW[step + 1] : null)
                    : status.toUpperCase(Locale.ROOT);
            if (target == null || step < 0) {
                throw new ApiException(409, "This order is already " + order.status.toLowerCase(Locale.ROOT));
            }
            if ("CANCELLED".equals(target)) {
                if (!staff && !"PENDING".equals(order.status)) {
                    throw new ApiException(409, "The shop has confirmed this order; ask the shop to cancel it");
                }
                if ("DELIVERED".equals(order.status)) {
                    throw new ApiException(409, "This order has been collected");
                }
                refund(store, order, user);
            } else {
                if (!staff) {
                    throw new ApiException(403, "Only the shop can change this order");
                }
                if (step + 1 >= FLOW.length || !FLOW[step + 1].equals(target)) {
                    throw new ApiException(409, "A " + order.status.toLowerCase(Locale.ROOT) + " order cannot become "
                            + target.toLowerCase(Locale.ROOT));
                }
            }
            order.status = target;
            order.qrScanned |= qrScanned;
            return consoleJson(store, order);
        }
    }

    private void refund(Store store, Order order, Account by) {
        FeedStore feed = FeedStore.of(state);
        synchronized (feed) {
            Account buyer = state.account(order.ukid);
            FeedStore.Wallet wallet = wallet(feed, buyer);
            order.refundTransactionId = "MPR" + order.orderId;
            wallet.transactions.add(transaction(order.refundTransactionId, "Refund of marketplace order #" + order.orderId,
                    "credit", (int) Math.round(total(order)), by));
        }
    }

    // ---- the shops' console --------------------------------------------------------------------------

    /** The shops the user runs. */
    private Object adminShops(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (Shop shop : store.shops) {
                if (runsShop(store, user, shop.shopId)) {
                    list.add(shopJson(store, shop));
                }
            }
            return list;
        }
    }

    /**
     * A shop's orders of one day (yyyy-MM-dd) and of the listed statuses, oldest first, a page
     * (currentPage from 1) of perPage at a time (marketplace.dto.MarketplaceOrderDTO).
     */
    private Object console(Call call) {
        Account user = call.user();
        Integer shopId = call.requiredQueryInt("shopIds");
        String date = call.query("date");
        Integer page = call.queryInt("currentPage");
        Integer perPage = call.queryInt("perPage");
        String statuses = call.query("statusList");
        Store store = store();
        synchronized (store) {
            if (!runsShop(store, user, shopId)) {
                throw new ApiException(403, "You do not run this shop");
            }
            List<Order> matches = new ArrayList<>();
            for (Order order : store.orders) {
                if (order.shopId.equals(shopId) && (date == null || order.orderedOn.startsWith(date))
                        && (statuses == null || List.of(statuses.toUpperCase(Locale.ROOT).split(",")).contains(order.status))) {
                    matches.add(order);
                }
            }
            int size = perPage == null || perPage <= 0 ? 10 : perPage;
            int from = Math.max(0, ((page == null ? 1 : page) - 1) * size);
            JsonArray orders = new JsonArray();
            for (int i = from; i < matches.size() && i < from + size; i++) {
                orders.add(consoleJson(store, matches.get(i)));
            }
            JsonObject answer = new JsonObject();
            answer.add("orders", orders);
            answer.addProperty("totalOrders", matches.size());
            return answer;
        }
    }

    /** All of a shop's items, on sale or not, for the people who run it. */
    private Object shopItems(Call call) {
        Account user = call.user();
        Integer shopId = call.requiredQueryInt("shopId");
        Store store = store();
        synchronized (store) {
            if (!runsShop(store, user, shopId)) {
                throw new ApiException(403, "You do not run this shop");
            }
            JsonArray list = new JsonArray();
            for (Item item : store.items) {
                if (item.shopId.equals(shopId)) {
                    list.add(itemJson(store, item, false));
                }
            }
            return list;
        }
    }

    /** Puts an item on sale or takes it off (isActive true or false). */
    private Object itemAvailability(Call call) {
        Account user = call.user();
        Integer itemId = call.requiredQueryInt("itemId");
        String isActive = call.query("isActive");
        if (!"true".equalsIgnoreCase(isActive) && !"false".equalsIgnoreCase(isActive)) {
            throw new ApiException(400, "isActive must be true or false");
        }
        Store store = store();
        synchronized (store) {
            Item item = item(store, itemId);
            if (item == null || !runsShop(store, user, item.shopId)) {
                throw new ApiException(404, "No such item");
            }
            item.isActive = Boolean.parseBoolean(isActive.toLowerCase(Locale.ROOT));
            item.lastActionTakenBy = user.ukid;
            return ok();
        }
    }

    // ---- helpers ----------------------------------------------------------------------------------------

    private String now(Account user) {
        return BackendState.now().format(TIME);
    }

    private static boolean contains(String value, String key) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT).trim());
    }

    private static BackendServer.Reply ok() {
        return new BackendServer.Reply(200, null);
    }
}
