/*
 * Stand-in of the college's REST server: the asset console (assetmanagement.AssetManagementApiService).
 * Categories and their sub-categories, the products of a sub-category with their stock counts, the
 * assets of a product with their purchase, warranty, insurance and service records, allotments to a
 * member, department or hostel and their return, units of measurement, vendors, asset conditions and
 * the custom fields of a sub-category; and the college's departments, hostels and staff list that
 * the allotment pickers read; the photos of products and assets are files of the attachment store
 * (ClassroomRoutes), the seeded ones put there at start. The records come from the seed file's
 * "assetManagement" section; an asset's status and a product's counts are worked out from the
 * allotments when they are sent, so what one request writes the next one reads. Write endpoints
 * answer 200 with no body.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AssetRoutes {

    static final String SECTION = "assetManagement";

    /** A category (parentId null) or a sub-category of one. */
    static final class Category {
        Integer id;
        Integer collegeId;
        Integer parentId;
        String name;
        String code;
        String description;
    }

    static final class Product {
        Integer id;
        Integer subCategoryId;
        String name;
        String code;
        String description;
        String companyName;
        String unitName;
        List<Integer> mediaIds = new ArrayList<>();
    }

    static final class Purchase {
        Integer vendorId;
        String date;
        String orderId;
        Double amount;
        String receiptNo;
        Integer receiptId;
    }

    static final class Warranty {
        Integer warrantyId;
        String warrantyNumber;
        Integer warrantyProviderId;
        String type;
        Double coverage;
        String startDate;
        String endDate;
        String status;
        Integer warrantyMediaId;
    }

    static final class Insurance {
        Integer insuranceId;
        Integer insurerId;
        String policyNumber;
        Double insuredValue;
        String startDate;
        String endDate;
        String status;
        Integer insuranceMediaId;
    }

    static final class Service {
        Integer id;
        String serviceType;
        String serviceDate;
        String description;
        Integer servicedBy;
        String invoiceNo;
        String status;
        Integer serviceMediaId;
    }

    static final class MappingValue {
        Integer fieldMappingId;
        String value;
    }

    static final class Asset {
        Integer id;
        Integer productId;
        String name;
        String code;
        String description;
        Integer vendorId;
        Integer conditionId;
        /** SOLD, DISPOSED or SOLD_TO_SCRAP_DEALER once it has left; otherwise null (see statusOf). */
        String disposal;
        boolean isQRGenerated;
        Integer createdBy;
        Integer lastEditedBy;
        String createdOn;
        Purchase purchase;
        List<Warranty> warranties = new ArrayList<>();
        List<Insurance> insurances = new ArrayList<>();
        List<Service> services = new ArrayList<>();
        List<MappingValue> mappingValues = new ArrayList<>();
        List<Integer> mediaIds = new ArrayList<>();
        /** assetmanagement.dto.AssetSaleDetails / AssetScrapDetails, passed on as they are. */
        Map<String, Object> saleDetails;
        Map<String, Object> scrapDetails;
    }

    /** One allotment of an asset to a member (ukid), a department or a hostel (infrastructureId). */
    static final class Allotment {
        Integer assetAllotmentId;
        Integer assetId;
        Integer ukid;
        Integer departmentId;
        Integer infrastructureId;
        String allotmentDate;
        String dueDate;
        String purpose;
        String allotmentNotes;
        Integer approvedBy;
        /** CONFIRMED or PROVISIONAL. */
        String status;
        /** ALLOTED until the return is recorded, then RETURNED. */
        String allotedStatus;
        List<Integer> allotmentMediaIds = new ArrayList<>();
        String returnDate;
        String returnNotes;
        Integer returnApprovedBy;
        List<Integer> returnMediaIds = new ArrayList<>();
    }

    static final class Unit {
        Integer id;
        Integer collegeId;
        String unit;
        String description;
    }

    /** A supplier; type is SELLER, WARRANTY_PROVIDER, INSURANCE_PROVIDER or SERVICE_PROVIDER. */
    static final class Vendor {
        Integer id;
        Integer collegeId;
        String name;
        String address;
        String phone;
        String startDate;
        String gstNumber;
        String type;
    }

    static final class Condition {
        Integer id;
        String name;
        String desc;
    }

    /** A custom field of a sub-category (categoryId), filled in when an asset is added. */
    static final class Field {
        Integer fieldId;
        Integer fieldMappingId;
        Integer categoryId;
        String label;
        String element;
        String type;
        Boolean isMandatory;
    }

    /** A seeded photo of a product or an asset: its media id, and its bytes' resource on the class path. */
    static final class Media {
        Integer id;
        String name;
        String type;
        String file;
    }

    static final class Department {
        Integer id;
        Integer collegeId;
        String name;
        String code;
        String category;
        String description;
    }

    static final class Hostel {
        Integer id;
        Integer collegeId;
        String name;
        String building;
        String roomType;
        Integer capacity;
        String description;
    }

    /** Everything the asset console holds (the seed file's "assetManagement" section). */
    public static final class Store {
        List<Category> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Asset> assets = new ArrayList<>();
        List<Allotment> allotments = new ArrayList<>();
        List<Unit> units = new ArrayList<>();
        List<Vendor> vendors = new ArrayList<>();
        List<Condition> conditions = new ArrayList<>();
        List<Field> fields = new ArrayList<>();
        List<Department> departments = new ArrayList<>();
        List<Hostel> hostels = new ArrayList<>();
        List<Media> media = new ArrayList<>();
    }

    // ---- request bodies (the app's assetmanagement.dto.*Body classes) ----------------------------

    private static final class UnitBody {
        String unit;
        String description;
    }

    private static final class ProductBody {
        String name;
        String code;
        String description;
        String companyName;
        String subCategoryName;
        String subCategoryCode;
        String unitName;
        List<Integer> mediaIds;
    }

    private static final class PurchaseBody {
        String receiptNo;
        Integer vendorId;
        String date;
        Double amount;
        String orderId;
        Integer receiptId;
        Integer purchaseQuanity;
    }

    private static final class AssetDetailBody {
        List<MappingValue> assetMappingValues;
        String code;
        String description;
        List<Insurance> insuranceDetails;
        String name;
        PurchaseBody purchaseDetails;
        List<Service> serviceDetails;
        List<Warranty> warrantyDetails;
    }

    private static final class AddAssetBody {
        String productId;
        Integer vendorId;
        Integer purchaseQuantity;
        AssetDetailBody assetDetails;
        Boolean generateQRCode;
        List<Integer> mediaIds;
        Integer condition;
        Boolean isAutogenerateCode;
    }

    private static final class AllotmentMediaBody {
        Integer assetId;
        Integer mediaId;
    }

    private static final class AllotmentBody {
        List<Integer> assetId;
        Integer approvedBy;
        String allotmentDate;
        String returnDate;
        Integer departmentId;
        String dueDate;
        String purpose;
        Integer infrastructureId;
        Integer ukid;
        String status;
        String allotmentNotes;
        List<AllotmentMediaBody> assetMedia;
    }

    private static final class ReturnBody {
        Integer assetAllotmentId;
        Integer assetId;
        String returnDate;
        String returnNotes;
        Integer returnApprovedBy;
        String allotmentDate;
        List<Integer> mediaIds;
    }

    private final BackendState state;

    private AssetRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        AssetRoutes routes = new AssetRoutes(state);
        routes.shareMedia(server.getBaseUrl());
        // The fixed /asset/... paths go before /asset/{id}, which would otherwise take them.
        server.route("GET", "/asset/getAssetCategoriesAndProducts", routes::categoriesAndProducts);
        server.route("GET", "/asset/getProductDetail/{id}", routes::productDetail);
        server.route("GET", "/asset/getProductAssets/{id}", routes::productAssets);
        server.route("POST", "/asset/addAssetProducts", routes::addProducts);
        server.route("GET", "/asset/getUnitOfMeasurements", routes::units);
        server.route("POST", "/asset/addUnitOfMeasurement", routes::addUnits);
        server.route("GET", "/asset/getFields/{id}", routes::fields);
        server.route("GET", "/asset/get/condition", routes::conditions);
        server.route("POST", "/asset/addSingleAsset", routes::addAsset);
        server.route("GET", "/asset/generateQR", routes::generateQr);
        server.route("GET", "/asset/reference", routes::assetByReference);
        server.route("POST", "/asset/add/allotment", routes::allot);
        server.route("PUT", "/asset/return", routes::returnAsset);
        server.route("GET", "/asset/{id}", routes::asset);
        server.route("GET", "/vendor/getVendor/type", routes::vendors);
        server.route("GET", "/rest/service/colleges/{id}/departments", routes::departments);
        server.route("GET", "/rest/infrastructure/hostel", routes::hostels);
        server.route("GET", "/rest/users/list", routes::members);
    }

    private Store store() {
        return state.area(Store.class, SECTION);
    }

    /** The seeded photos go to the attachment store, whose signed URLs (generateGetSignedUrl) the app reads them by. */
    private void shareMedia(String baseUrl) {
        Map<String, JsonObject> files = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION).media;
        for (Media media : store().media) {
            JsonObject file = new JsonObject();
            file.addProperty("id", media.id);
            file.addProperty("name", media.name);
            file.addProperty("type", media.type);
            file.addProperty("documentId", media.id);
            file.addProperty("mediaLocation", baseUrl + "/media/" + media.id);
            file.addProperty("location", baseUrl + "/media/" + media.id);
            file.addProperty("uploadSuccess", 1);
            file.addProperty("file", media.file);
            files.put(String.valueOf(media.id), file);
        }
    }

    // ---- categories and products ------------------------------------------------------------------

    /** The college's categories, each with its sub-categories and their products (AssetCategoryProductDTO). */
    private Object categoriesAndProducts(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category category : store.categories) {
                if (category.parentId != null || !user.collegeId.equals(category.collegeId)) {
                    continue;
                }
                List<Map<String, Object>> subCategories = new ArrayList<>();
                int productCount = 0;
                for (Category sub : store.categories) {
                    if (category.id.equals(sub.parentId)) {
                        List<Map<String, Object>> products = new ArrayList<>();
                        for (Product product : store.products) {
                            if (sub.id.equals(product.subCategoryId)) {
                                products.add(productJson(store, product));
                            }
                        }
                        productCount += products.size();
                        Map<String, Object> json = categoryJson(sub, products.size());
                        json.put("products", products);
                        subCategories.add(json);
                    }
                }
                Map<String, Object> json = categoryJson(category, productCount);
                json.put("subCategory", subCategories);
                list.add(json);
            }
            return list;
        }
    }

    private Object productDetail(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            return productJson(store, product(store, user, call.pathInt("id")));
        }
    }

    /**
     * One page of a product's assets (ProductAssetDTO): page counts from 1, perPage defaults to 10,
     * and key keeps the assets whose name or code contains it. totalItems counts every match.
     */
    private Object productAssets(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            Product product = product(store, user, call.pathInt("id"));
            Integer page = call.queryInt("page");
            Integer perPage = call.queryInt("perPage");
            int size = perPage == null ? 10 : perPage;
            int from = ((page == null ? 1 : page) - 1) * size;
            if (size <= 0 || from < 0) {
                throw new ApiException(400, "page and perPage must be positive");
            }
            String key = call.query("key");
            List<Asset> matches = new ArrayList<>();
            for (Asset asset : store.assets) {
                if (product.id.equals(asset.productId) && (key == null || key.trim().isEmpty()
                        || contains(asset.name, key) || contains(asset.code, key))) {
                    matches.add(asset);
                }
            }
            matches.sort(Comparator.comparing((Asset asset) -> asset.id).reversed());
            List<Map<String, Object>> page1 = new ArrayList<>();
            for (int i = from; i < matches.size() && i < from + size; i++) {
                page1.add(assetJson(store, matches.get(i)));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("totalItems", matches.size());
            answer.put("assetDetails", page1);
            return answer;
        }
    }

    /**
     * Adds every product of the list or none: each needs a name, a code unused in the college, a
     * known sub-category (by code), a known unit and a company; 400 or 409 names the first fault.
     */
    private Object addProducts(Call call) {
        Account user = call.user();
        ProductBody[] bodies = call.body(ProductBody[].class);
        Store store = store();
        synchronized (store) {
            List<Product> added = new ArrayList<>();
            for (ProductBody body : bodies) {
                if (blank(body.name) || blank(body.code) || blank(body.unitName) || blank(body.companyName)
                        || blank(body.subCategoryCode)) {
                    throw new ApiException(400, "Name, code, company, sub-category and unit are required");
                }
                Category sub = null;
                for (Category category : store.categories) {
                    if (category.parentId != null && user.collegeId.equals(collegeOf(store, category))
                            && body.subCategoryCode.trim().equalsIgnoreCase(category.code)) {
                        sub = category;
                    }
                }
                if (sub == null) {
                    throw new ApiException(400, "No sub-category with code " + body.subCategoryCode.trim());
                }
                if (unitNamed(store, user, body.unitName) == null) {
                    throw new ApiException(400, "No unit of measurement named " + body.unitName.trim());
                }
                for (Product product : store.products) {
                    if (body.code.trim().equalsIgnoreCase(product.code) && user.collegeId.equals(collegeOf(store, product))) {
                        throw new ApiException(409, "A product with code " + body.code.trim() + " already exists");
                    }
                }
                for (Product product : added) {
                    if (body.code.trim().equalsIgnoreCase(product.code)) {
                        throw new ApiException(409, "The code " + body.code.trim() + " is given twice");
                    }
                }
                Product product = new Product();
                product.subCategoryId = sub.id;
                product.name = body.name.trim();
                product.code = body.code.trim();
                product.description = body.description;
                product.companyName = body.companyName.trim();
                product.unitName = unitNamed(store, user, body.unitName).unit;
                if (body.mediaIds != null) {
                    product.mediaIds.addAll(body.mediaIds);
                }
                added.add(product);
            }
            for (Product product : added) {
                product.id = nextId(store.products, p -> p.id);
                store.products.add(product);
            }
            return ok();
        }
    }

    // ---- units, vendors, conditions, fields --------------------------------------------------------

    private Object units(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Unit unit : store.units) {
                if (user.collegeId.equals(unit.collegeId)) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", unit.id);
                    json.put("unit", unit.unit);
                    json.put("description", unit.description);
                    list.add(json);
                }
            }
            return list;
        }
    }

    /** Adds each unit of the list (MeasurementUnitBody); a name is required and must be new. */
    private Object addUnits(Call call) {
        Account user = call.user();
        UnitBody[] bodies = call.body(UnitBody[].class);
        Store store = store();
        synchronized (store) {
            for (UnitBody body : bodies) {
                if (blank(body.unit)) {
                    throw new ApiException(400, "The unit's name is required");
                }
                if (unitNamed(store, user, body.unit) != null) {
                    throw new ApiException(409, "The unit " + body.unit.trim() + " already exists");
                }
            }
            for (UnitBody body : bodies) {
                Unit unit = new Unit();
                unit.id = nextId(store.units, u -> u.id);
                unit.collegeId = user.collegeId;
                unit.unit = body.unit.trim();
                unit.description = body.description;
                store.units.add(unit);
            }
            return ok();
        }
    }

    /** The college's vendors grouped by what they supply (AssetVendors). */
    private Object vendors(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("insuranceProvider", vendorsOf(store, user, "INSURANCE_PROVIDER"));
            answer.put("seller", vendorsOf(store, user, "SELLER"));
            answer.put("serviceProvider", vendorsOf(store, user, "SERVICE_PROVIDER"));
            answer.put("warrantyProvider", vendorsOf(store, user, "WARRANTY_PROVIDER"));
            return answer;
        }
    }

    private Object conditions(Call call) {
        call.user();
        Store store = store();
        synchronized (store) {
            return new ArrayList<>(store.conditions);
        }
    }

    /** The custom fields of a sub-category of the college (AssetMappingDetail without values). */
    private Object fields(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            Category sub = category(store, call.pathInt("id"));
            if (sub == null || sub.parentId == null || !user.collegeId.equals(collegeOf(store, sub))) {
                throw new ApiException(404, "No such sub-category");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Field field : store.fields) {
                if (sub.id.equals(field.categoryId)) {
                    list.add(fieldJson(field, null));
                }
            }
            return list;
        }
    }

    // ---- assets ---------------------------------------------------------------------------------------

    private Object asset(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            return assetJson(store, asset(store, user, call.pathInt("id")));
        }
    }

    /** The asset whose code was scanned from its barcode (referenceId), case aside. */
    private Object assetByReference(Call call) {
        Account user = call.user();
        String code = call.query("referenceId");
        if (blank(code)) {
            throw new ApiException(400, "Parameter referenceId is required");
        }
        Store store = store();
        synchronized (store) {
            for (Asset asset : store.assets) {
                if (code.trim().equalsIgnoreCase(asset.code) && user.collegeId.equals(collegeOf(store, asset))) {
                    return assetJson(store, asset);
                }
            }
            throw new ApiException(404, "No asset found with the code " + code.trim());
        }
    }

    /**
     * Adds purchaseQuantity assets (at least one) of a product from the stepped form
     * (AddAssetRequestBody). The code is the one given, or the product's code and a running number
     * when isAutogenerateCode is set; with more than one asset each code gets a suffix -1, -2, ...
     * Codes must be new in the college, the vendor must be a seller and the field mappings must
     * belong to the product's sub-category.
     */
    private Object addAsset(Call call) {
        Account user = call.user();
        AddAssetBody body = call.body(AddAssetBody.class);
        Store store = store();
        synchronized (store) {
            Integer productId;
            try {
                productId = Integer.valueOf(body.productId == null ? "" : body.productId.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(400, "productId must be a product's id");
            }
            Product product = product(store, user, productId);
            AssetDetailBody detail = body.assetDetails;
            if (detail == null || blank(detail.name)) {
                throw new ApiException(400, "The asset's name is required");
            }
            boolean autoCode = Boolean.TRUE.equals(body.isAutogenerateCode);
            if (!autoCode && blank(detail.code)) {
                throw new ApiException(400, "The asset's code is required");
            }
            if (body.vendorId != null && !isVendor(store, user, body.vendorId, "SELLER")) {
                throw new ApiException(400, "No such vendor");
            }
            if (body.condition != null && store.conditions.stream().noneMatch(c -> body.condition.equals(c.id))) {
                throw new ApiException(400, "No such asset condition");
            }
            if (detail.assetMappingValues != null) {
                for (MappingValue value : detail.assetMappingValues) {
                    Field field = fieldByMapping(store, value.fieldMappingId);
                    if (field == null || !field.categoryId.equals(product.subCategoryId)) {
                        throw new ApiException(400, "The field " + value.fieldMappingId + " is not a field of this sub-category");
                    }
                }
            }
            int quantity = body.purchaseQuantity == null || body.purchaseQuantity < 1 ? 1 : body.purchaseQuantity;
            List<String> codes = new ArrayList<>();
            int next = 1;
            for (int i = 1; i <= quantity; i++) {
                String code;
                if (autoCode) {
                    do {
                        code = product.code + "-" + String.format(Locale.ROOT, "%03d", next++);
                    } while (codeTaken(store, user, code));
                } else {
                    code = quantity == 1 ? detail.code.trim() : detail.code.trim() + "-" + i;
                    if (codeTaken(store, user, code)) {
                        throw new ApiException(409, "An asset with code " + code + " already exists");
                    }
                }
                codes.add(code);
            }
            String today = BackendState.now().toLocalDate().toString();
            for (String code : codes) {
                Asset asset = new Asset();
                asset.id = nextId(store.assets, a -> a.id);
                asset.productId = product.id;
                asset.name = detail.name.trim();
                asset.code = code;
                asset.description = detail.description;
                asset.vendorId = body.vendorId;
                asset.conditionId = body.condition;
                asset.isQRGenerated = Boolean.TRUE.equals(body.generateQRCode);
                asset.createdBy = user.ukid;
                asset.lastEditedBy = user.ukid;
                asset.createdOn = today;
                if (detail.purchaseDetails != null) {
                    PurchaseBody given = detail.purchaseDetails;
                    asset.purchase = new Purchase();
                    asset.purchase.vendorId = given.vendorId != null ? given.vendorId : body.vendorId;
                    asset.purchase.date = given.date;
                    asset.purchase.orderId = given.orderId;
                    asset.purchase.amount = given.amount;
                    asset.purchase.receiptNo = given.receiptNo;
                    asset.purchase.receiptId = given.receiptId;
                }
                if (detail.warrantyDetails != null) {
                    for (Warranty given : detail.warrantyDetails) {
                        Warranty warranty = copy(given, Warranty.class);
                        warranty.warrantyId = nextWarrantyId(store);
                        asset.warranties.add(warranty);
                    }
                }
                if (detail.insuranceDetails != null) {
                    for (Insurance given : detail.insuranceDetails) {
                        Insurance insurance = copy(given, Insurance.class);
                        insurance.insuranceId = nextInsuranceId(store);
                        asset.insurances.add(insurance);
                    }
                }
                if (detail.serviceDetails != null) {
                    for (Service given : detail.serviceDetails) {
                        Service service = copy(given, Service.class);
                        service.id = nextServiceId(store);
                        asset.services.add(service);
                    }
                }
                if (detail.assetMappingValues != null) {
                    asset.mappingValues.addAll(detail.assetMappingValues);
                }
                if (body.mediaIds != null) {
                    asset.mediaIds.addAll(body.mediaIds);
                }
                store.assets.add(asset);
            }
            return ok();
        }
    }

    /** Marks the assets named in assetIds (comma-separated) as having a QR code; answers "success". */
    private Object generateQr(Call call) {
        Account user = call.user();
        String ids = call.query("assetIds");
        if (blank(ids)) {
            throw new ApiException(400, "Parameter assetIds is required");
        }
        Store store = store();
        synchronized (store) {
            List<Asset> assets = new ArrayList<>();
            for (String id : ids.split(",")) {
                try {
                    assets.add(asset(store, user, Integer.parseInt(id.trim())));
                } catch (NumberFormatException e) {
                    throw new ApiException(400, "assetIds must be asset ids");
                }
            }
            for (Asset asset : assets) {
                asset.isQRGenerated = true;
            }
            return "success";
        }
    }

    // ---- allotment and return ----------------------------------------------------------------------

    /**
     * Allots each asset of the list to one member, department or hostel from allotmentDate (till
     * dueDate, if given), confirmed or provisional. An asset that is allotted, sold or scrapped
     * cannot be allotted.
     */
    private Object allot(Call call) {
        Account user = call.user();
        AllotmentBody body = call.body(AllotmentBody.class);
        Store store = store();
        synchronized (store) {
            if (body.assetId == null || body.assetId.isEmpty()) {
                throw new ApiException(400, "No asset to allot");
            }
            int targets = (body.ukid != null ? 1 : 0) + (body.departmentId != null ? 1 : 0)
                    + (body.infrastructureId != null ? 1 : 0);
            if (targets != 1) {
                throw new ApiException(400, "Allot the asset to one member, department or location");
            }
            if (body.ukid != null) {
                Account member = state.account(body.ukid);
                if (member == null || !member.collegeId.equals(user.collegeId)) {
                    throw new ApiException(400, "No such member");
                }
            }
            if (body.departmentId != null && department(store, user, body.departmentId) == null) {
                throw new ApiException(400, "No such department");
            }
            if (body.infrastructureId != null && hostel(store, user, body.infrastructureId) == null) {
                throw new ApiException(400, "No such location");
            }
            String status = body.status == null ? "" : body.status.trim().toUpperCase(Locale.ROOT);
            if (!status.equals("CONFIRMED") && !status.equals("PROVISIONAL")) {
                throw new ApiException(400, "The allotment must be confirmed or provisional");
            }
            LocalDate start = date(body.allotmentDate, "allotmentDate");
            if (start == null) {
                throw new ApiException(400, "The allotment date is required");
            }
            LocalDate due = date(body.dueDate, "dueDate");
            if (due != null && due.isBefore(start)) {
                throw new ApiException(400, "The due date must not be before the allotment date");
            }
            List<Asset> assets = new ArrayList<>();
            for (Integer id : body.assetId) {
                Asset asset = asset(store, user, id);
                String assetStatus = statusOf(store, asset);
                if ("ALLOTED".equals(assetStatus)) {
                    throw new ApiException(409, "The asset " + asset.code + " is already allotted");
                }
                if (asset.disposal != null) {
                    throw new ApiException(409, "The asset " + asset.code + " is no longer held");
                }
                assets.add(asset);
            }
            for (Asset asset : assets) {
                Allotment allotment = new Allotment();
                allotment.assetAllotmentId = nextId(store.allotments, a -> a.assetAllotmentId);
                allotment.assetId = asset.id;
                allotment.ukid = body.ukid;
                allotment.departmentId = body.departmentId;
                allotment.infrastructureId = body.infrastructureId;
                allotment.allotmentDate = start.toString();
                allotment.dueDate = due == null ? null : due.toString();
                allotment.purpose = body.purpose;
                allotment.allotmentNotes = body.allotmentNotes;
                allotment.approvedBy = body.approvedBy != null ? body.approvedBy : user.ukid;
                allotment.status = status;
                allotment.allotedStatus = "ALLOTED";
                if (body.assetMedia != null) {
                    for (AllotmentMediaBody media : body.assetMedia) {
                        if (media.mediaId != null && (media.assetId == null || media.assetId.equals(asset.id))) {
                            allotment.allotmentMediaIds.add(media.mediaId);
                        }
                    }
                }
                store.allotments.add(allotment);
                asset.lastEditedBy = user.ukid;
            }
            return ok();
        }
    }

    /** Records the return of the asset's open allotment, on or after the day it was allotted. */
    private Object returnAsset(Call call) {
        Account user = call.user();
        ReturnBody body = call.body(ReturnBody.class);
        Store store = store();
        synchronized (store) {
            Asset asset = asset(store, user, body.assetId == null ? -1 : body.assetId);
            Allotment allotment = null;
            for (Allotment candidate : store.allotments) {
                if (candidate.assetAllotmentId.equals(body.assetAllotmentId)) {
                    allotment = candidate;
                }
            }
            if (allotment == null || !allotment.assetId.equals(asset.id)) {
                throw new ApiException(404, "No such allotment of this asset");
            }
            if (!"ALLOTED".equals(allotment.allotedStatus)) {
                throw new ApiException(409, "The asset has already been returned");
            }
            LocalDate returned = date(body.returnDate, "returnDate");
            if (returned == null) {
                throw new ApiException(400, "The return date is required");
            }
            if (returned.isBefore(LocalDate.parse(allotment.allotmentDate))) {
                throw new ApiException(400, "The return date must not be before the allotment date");
            }
            allotment.allotedStatus = "RETURNED";
            allotment.returnDate = returned.toString();
            allotment.returnNotes = body.returnNotes;
            allotment.returnApprovedBy = body.returnApprovedBy != null ? body.returnApprovedBy : user.ukid;
            if (body.mediaIds != null) {
                for (Integer mediaId : body.mediaIds) {
                    if (mediaId != null && mediaId > 0) {
                        allotment.returnMediaIds.add(mediaId);
                    }
                }
            }
            asset.lastEditedBy = user.ukid;
            return ok();
        }
    }

    // ---- the pickers of the allotment screen -------------------------------------------------------

    /**
     * The college's departments wrapped as {"res": [...]} (CollegeDepartmentDTO). Sign-up asks for
     * them before there is a session (it sends no Auth-Token); a signed-in user sees only their own
     * college's.
     */
    private Object departments(Call call) {
        Account user = call.header("Auth-Token") == null ? null : call.user();
        int collegeId = call.pathInt("id");
        if (state.college(collegeId) == null) {
            throw new ApiException(404, "No such college");
        }
        if (user != null && collegeId != user.collegeId) {
            throw new ApiException(403, "You can see only your college's departments");
        }
        Store store = store();
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Department department : store.departments) {
                if (department.collegeId == collegeId) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", department.id);
                    json.put("name", department.name);
                    json.put("code", department.code);
                    json.put("collegeId", department.collegeId);
                    json.put("category", department.category);
                    json.put("description", department.description);
                    list.add(json);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("res", list);
            return answer;
        }
    }

    /** The college's hostels (payments.dto.HostelOption), the locations an asset can go to. */
    private Object hostels(Call call) {
        Account user = call.user();
        Store store = store();
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Hostel hostel : store.hostels) {
                if (user.collegeId.equals(hostel.collegeId)) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", hostel.id);
                    json.put("name", hostel.name);
                    json.put("building", hostel.building);
                    json.put("roomType", hostel.roomType);
                    json.put("capacity", hostel.capacity);
                    json.put("description", hostel.description);
                    list.add(json);
                }
            }
            return list;
        }
    }

    /**
     * The college's users of the given types (userType, sent once per type; all when absent) whose
     * name, registration id or e-mail contains searchString, by name; numberOfRows from offset.
     */
    private Object members(Call call) {
        Account user = call.user();
        List<String> types = call.queryAll("userType");
        String search = call.query("searchString");
        Integer rows = call.queryInt("numberOfRows");
        Integer offset = call.queryInt("offset");
        int from = offset == null ? 0 : offset;
        int count = rows == null ? 20 : rows;
        if (from < 0 || count < 0) {
            throw new ApiException(400, "offset and numberOfRows must not be negative");
        }
        College college = state.college(user.collegeId);
        List<Account> matches = new ArrayList<>();
        for (Account account : state.accounts()) {
            if (!user.collegeId.equals(account.collegeId)) {
                continue;
            }
            if (!types.isEmpty() && !types.contains(account.userType)) {
                continue;
            }
            if (!blank(search) && !contains(account.name, search) && !contains(account.registrationId, search)
                    && !contains(account.email, search)) {
                continue;
            }
            matches.add(account);
        }
        matches.sort(Comparator.comparing((Account account) -> account.name, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = from; i < matches.size() && list.size() < count; i++) {
            Account account = matches.get(i);
            Map<String, Object> card = account.card();
            card.put("collegeName", college != null ? college.name : null);
            list.add(card);
        }
        return list;
    }

    // ---- the JSON the app reads --------------------------------------------------------------------

    private static Map<String, Object> categoryJson(Category category, int totalItems) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", category.id);
        json.put("parentId", category.parentId);
        json.put("totalItems", totalItems);
        json.put("name", category.name);
        json.put("description", category.description);
        json.put("code", category.code);
        return json;
    }

    /** AssetProduct: the counts come from the product's assets as they stand now. */
    private Map<String, Object> productJson(Store store, Product product) {
        int purchased = 0;
        int allotted = 0;
        int sold = 0;
        int scrapped = 0;
        for (Asset asset : store.assets) {
            if (!product.id.equals(asset.productId)) {
                continue;
            }
            purchased++;
            String status = statusOf(store, asset);
            if ("ALLOTED".equals(status)) {
                allotted++;
            } else if ("SOLD".equals(status)) {
                sold++;
            } else if ("DISPOSED".equals(status) || "SOLD_TO_SCRAP_DEALER".equals(status)) {
                scrapped++;
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", product.id);
        json.put("name", product.name);
        json.put("code", product.code);
        json.put("description", product.description);
        json.put("unitName", product.unitName);
        json.put("quantityPurchased", purchased);
        json.put("quantityAvailable", purchased - allotted - sold - scrapped);
        json.put("quantityAllotted", allotted);
        json.put("quantitySold", sold);
        json.put("quantityScrapped", scrapped);
        List<Map<String, Object>> media = new ArrayList<>();
        for (Integer mediaId : product.mediaIds) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("assetProductId", product.id);
            item.put("mediaId", mediaId);
            media.add(item);
        }
        json.put("mediaDetails", media);
        return json;
    }

    /** AssetDetail with every record of the asset; allotments newest first. */
    private Map<String, Object> assetJson(Store store, Asset asset) {
        College college = state.college(collegeOf(store, asset));
        String currency = college != null ? college.currency : null;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", asset.id);
        json.put("productId", asset.productId);
        json.put("name", asset.name);
        json.put("code", asset.code);
        json.put("description", asset.description);
        json.put("vendorName", vendorName(store, asset.vendorId));
        json.put("createdByName", nameOf(asset.createdBy));
        json.put("lastEditedByName", nameOf(asset.lastEditedBy));
        json.put("createdOn", asset.createdOn);
        json.put("status", statusOf(store, asset));
        json.put("isQRGenerated", asset.isQRGenerated);
        if (asset.purchase != null) {
            Map<String, Object> purchase = new LinkedHashMap<>();
            purchase.put("id", asset.id);
            purchase.put("vendorId", asset.purchase.vendorId);
            purchase.put("vendorName", vendorName(store, asset.purchase.vendorId));
            purchase.put("date", asset.purchase.date);
            purchase.put("orderId", asset.purchase.orderId);
            purchase.put("amount", asset.purchase.amount);
            purchase.put("currencyType", currency);
            purchase.put("receiptNo", asset.purchase.receiptNo);
            purchase.put("receiptId", asset.purchase.receiptId);
            json.put("purchaseDetails", purchase);
            json.put("ageOfAsset", age(asset.purchase.date));
        }
        List<Map<String, Object>> warranties = new ArrayList<>();
        for (Warranty warranty : asset.warranties) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("warrantyId", warranty.warrantyId);
            item.put("warrantyNumber", warranty.warrantyNumber);
            item.put("type", warranty.type);
            item.put("coverage", warranty.coverage);
            item.put("startDate", warranty.startDate);
            item.put("endDate", warranty.endDate);
            item.put("status", warranty.status);
            item.put("warrantyProviderName", vendorName(store, warranty.warrantyProviderId));
            item.put("currencyType", currency);
            warranties.add(item);
        }
        json.put("warrantyDetails", warranties);
        List<Map<String, Object>> insurances = new ArrayList<>();
        for (Insurance insurance : asset.insurances) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("insuranceId", insurance.insuranceId);
            item.put("policyNumber", insurance.policyNumber);
            item.put("insuredValue", insurance.insuredValue);
            item.put("startDate", insurance.startDate);
            item.put("endDate", insurance.endDate);
            item.put("status", insurance.status);
            item.put("insurerName", vendorName(store, insurance.insurerId));
            item.put("currencyType", currency);
            insurances.add(item);
        }
        json.put("insuranceDetails", insurances);
        List<Map<String, Object>> services = new ArrayList<>();
        for (Service service : asset.services) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", service.id);
            item.put("serviceType", service.serviceType);
            item.put("serviceDate", service.serviceDate);
            item.put("description", service.description);
            item.put("servicerName", vendorName(store, service.servicedBy));
            item.put("receiptId", service.serviceMediaId);
            item.put("status", service.status);
            services.add(item);
        }
        json.put("serviceDetails", services);
        List<Map<String, Object>> mappings = new ArrayList<>();
        for (MappingValue value : asset.mappingValues) {
            Field field = fieldByMapping(store, value.fieldMappingId);
            if (field != null) {
                mappings.add(fieldJson(field, value.value));
            }
        }
        json.put("assetMappingValues", mappings);
        List<Map<String, Object>> allotments = new ArrayList<>();
        for (Allotment allotment : allotmentsOf(store, asset)) {
            allotments.add(allotmentJson(store, allotment));
        }
        json.put("allotmentDetails", allotments);
        if (!allotments.isEmpty()) {
            json.put("currentAllotment", allotments.get(0));
        }
        List<Map<String, Object>> media = new ArrayList<>();
        for (Integer mediaId : asset.mediaIds) {
            media.add(mediaJson(asset.id, mediaId));
        }
        json.put("mediaDetails", media);
        if (asset.saleDetails != null) {
            json.put("saleDetails", asset.saleDetails);
        }
        if (asset.scrapDetails != null) {
            json.put("scrapDetails", asset.scrapDetails);
        }
        return json;
    }

    /**
     * AssetAllotmentDetail. For a member the department is the member's own; for a department or
     * a hostel its name stands as the department.
     */
    private Map<String, Object> allotmentJson(Store store, Allotment allotment) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("assetAllotmentId", allotment.assetAllotmentId);
        if (allotment.ukid != null) {
            Account member = state.account(allotment.ukid);
            if (member != null) {
                json.put("userName", member.name);
                json.put("userRegistrationId", member.registrationId);
                json.put("departmentName", member.departmentName);
            }
        } else if (allotment.departmentId != null) {
            Department department = null;
            for (Department candidate : store.departments) {
                if (candidate.id.equals(allotment.departmentId)) {
                    department = candidate;
                }
            }
            json.put("departmentName", department != null ? department.name : null);
        } else if (allotment.infrastructureId != null) {
            Hostel hostel = null;
            for (Hostel candidate : store.hostels) {
                if (candidate.id.equals(allotment.infrastructureId)) {
                    hostel = candidate;
                }
            }
            json.put("departmentName", hostel != null ? hostel.name : null);
        }
        json.put("allotmentDate", allotment.allotmentDate);
        json.put("dueDate", allotment.dueDate);
        json.put("approvedByName", nameOf(allotment.approvedBy));
        json.put("allotmentNotes", allotment.allotmentNotes);
        json.put("returnNotes", allotment.returnNotes);
        List<Map<String, Object>> allotted = new ArrayList<>();
        for (Integer mediaId : allotment.allotmentMediaIds) {
            allotted.add(mediaJson(allotment.assetId, mediaId));
        }
        json.put("allotmentMedia", allotted);
        List<Map<String, Object>> returned = new ArrayList<>();
        for (Integer mediaId : allotment.returnMediaIds) {
            returned.add(mediaJson(allotment.assetId, mediaId));
        }
        json.put("returnAllotmentMedia", returned);
        json.put("status", allotment.status);
        json.put("allotedStatus", allotment.allotedStatus);
        return json;
    }

    private static Map<String, Object> fieldJson(Field field, String value) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("fieldId", field.fieldId);
        json.put("fieldMappingId", field.fieldMappingId);
        json.put("value", value);
        json.put("label", field.label);
        json.put("element", field.element);
        json.put("type", field.type);
        json.put("categoryId", field.categoryId);
        json.put("isMandatory", field.isMandatory);
        return json;
    }

    private static Map<String, Object> mediaJson(Integer assetId, Integer mediaId) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("assetId", assetId);
        json.put("mediaId", mediaId);
        return json;
    }

    private List<Map<String, Object>> vendorsOf(Store store, Account user, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Vendor vendor : store.vendors) {
            if (type.equals(vendor.type) && user.collegeId.equals(vendor.collegeId)) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("id", vendor.id);
                json.put("name", vendor.name);
                json.put("address", vendor.address);
                json.put("phone", vendor.phone);
                json.put("startDate", vendor.startDate);
                json.put("gstNumber", vendor.gstNumber);
                json.put("type", vendor.type);
                list.add(json);
            }
        }
        return list;
    }

    // ---- look-ups --------------------------------------------------------------------------------------

    /**
     * ALLOTED while an allotment is open, SOLD / DISPOSED / SOLD_TO_SCRAP_DEALER once the asset has
     * left, RETURNED after its last allotment ended, and null (available) before any allotment.
     */
    private static String statusOf(Store store, Asset asset) {
        if (asset.disposal != null) {
            return asset.disposal;
        }
        List<Allotment> allotments = allotmentsOf(store, asset);
        if (allotments.isEmpty()) {
            return null;
        }
        return allotments.get(0).allotedStatus;
    }

    private static List<Allotment> allotmentsOf(Store store, Asset asset) {
        List<Allotment> list = new ArrayList<>();
        for (Allotment allotment : store.allotments) {
            if (asset.id.equals(allotment.assetId)) {
                list.add(allotment);
            }
        }
        list.sort(Comparator.comparing((Allotment allotment) -> allotment.assetAllotmentId).reversed());
        return list;
    }

    private static Category category(Store store, Integer id) {
        for (Category category : store.categories) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        return null;
    }

    private static Integer collegeOf(Store store, Category category) {
        Category top = category.parentId == null ? category : category(store, category.parentId);
        return top == null ? null : top.collegeId;
    }

    private static Integer collegeOf(Store store, Product product) {
        Category sub = category(store, product.subCategoryId);
        return sub == null ? null : collegeOf(store, sub);
    }

    private static Integer collegeOf(Store store, Asset asset) {
        for (Product product : store.products) {
            if (product.id.equals(asset.productId)) {
                return collegeOf(store, product);
            }
        }
        return null;
    }

    /** A product of the user's college; 404 otherwise. */
    private static Product product(Store store, Account user, Integer id) {
        for (Product product : store.products) {
            if (product.id.equals(id) && user.collegeId.equals(collegeOf(store, product))) {
                return product;
            }
        }
        throw new ApiException(404, "No such product");
    }

    /** An asset of the user's college; 404 otherwise. */
    private static Asset asset(Store store, Account user, Integer id) {
        for (Asset asset : store.assets) {
            if (asset.id.equals(id) && user.collegeId.equals(collegeOf(store, asset))) {
                return asset;
            }
        }
        throw new ApiException(404, "No such asset");
    }

    private static boolean codeTaken(Store store, Account user, String code) {
        for (Asset asset : store.assets) {
            if (code.equalsIgnoreCase(asset.code) && user.collegeId.equals(collegeOf(store, asset))) {
                return true;
            }
        }
        return false;
    }

    private static Unit unitNamed(Store store, Account user, String name) {
        for (Unit unit : store.units) {
            if (unit.unit != null && unit.unit.equalsIgnoreCase(name.trim()) && user.collegeId.equals(unit.collegeId)) {
                return unit;
            }
        }
        return null;
    }

    private static boolean isVendor(Store store, Account user, Integer id, String type) {
        for (Vendor vendor : store.vendors) {
            if (vendor.id.equals(id) && type.equals(vendor.type) && user.collegeId.equals(vendor.collegeId)) {
                return true;
            }
        }
        return false;
    }

    private static String vendorName(Store store, Integer id) {
        for (Vendor vendor : store.vendors) {
            if (vendor.id.equals(id)) {
                return vendor.name;
            }
        }
        return null;
    }

    private static Field fieldByMapping(Store store, Integer fieldMappingId) {
        for (Field field : store.fields) {
            if (field.fieldMappingId.equals(fieldMappingId)) {
                return field;
            }
        }
        return null;
    }

    private static Department department(Store store, Account user, Integer id) {
        for (Department department : store.departments) {
            if (department.id.equals(id) && user.collegeId.equals(department.collegeId)) {
                return department;
            }
        }
        return null;
    }

    private static Hostel hostel(Store store, Account user, Integer id) {
        for (Hostel hostel : store.hostels) {
            if (hostel.id.equals(id) && user.collegeId.equals(hostel.collegeId)) {
                return hostel;
            }
        }
        return null;
    }

    private String nameOf(Integer ukid) {
        Account account = ukid == null ? null : state.account(ukid);
        return account == null ? null : account.name;
    }

    private static int nextWarrantyId(Store store) {
        int max = 0;
        for (Asset asset : store.assets) {
            for (Warranty warranty : asset.warranties) {
                max = Math.max(max, warranty.warrantyId == null ? 0 : warranty.warrantyId);
            }
        }
        return max + 1;
    }

    private static int nextInsuranceId(Store store) {
        int max = 0;
        for (Asset asset : store.assets) {
            for (Insurance insurance : asset.insurances) {
                max = Math.max(max, insurance.insuranceId == null ? 0 : insurance.insuranceId);
            }
        }
        return max + 1;
    }

    private static int nextServiceId(Store store) {
        int max = 0;
        for (Asset asset : store.assets) {
            for (Service service : asset.services) {
                max = Math.max(max, service.id == null ? 0 : service.id);
            }
        }
        return max + 1;
    }

    private static <T> int nextId(List<T> records, java.util.function.Function<T, Integer> id) {
        int max = 0;
        for (T record : records) {
            Integer value = id.apply(record);
            max = Math.max(max, value == null ? 0 : value);
        }
        return max + 1;
    }

    private static <T> T copy(Object from, Class<T> type) {
        return BackendServer.GSON.fromJson(BackendServer.GSON.toJsonTree(from), type);
    }

    /** A yyyy-MM-dd date (a time after it is ignored); null when absent, 400 when malformed. */
    private static LocalDate date(String value, String name) {
        if (blank(value)) {
            return null;
        }
        String day = value.trim();
        if (day.length() > 10) {
            day = day.substring(0, 10);
        }
        try {
            return LocalDate.parse(day);
        } catch (DateTimeParseException e) {
            throw new ApiException(400, name + " must be a date (yyyy-MM-dd)");
        }
    }

    /** How long ago the asset was bought, e.g. "2 years 3 months" or "12 days". */
    private static String age(String purchaseDate) {
        LocalDate bought;
        try {
            bought = blank(purchaseDate) ? null : LocalDate.parse(purchaseDate.trim().substring(0, Math.min(10, purchaseDate.trim().length())));
        } catch (DateTimeParseException e) {
            return null;
        }
        if (bought == null || bought.isAfter(BackendState.now().toLocalDate())) {
            return null;
        }
        Period period = Period.between(bought, BackendState.now().toLocalDate());
        List<String> parts = new ArrayList<>();
        if (period.getYears() > 0) {
            parts.add(period.getYears() + (period.getYears() == 1 ? " year" : " years"));
        }
        if (period.getMonths() > 0) {
            parts.add(period.getMonths() + (period.getMonths() == 1 ? " month" : " months"));
        }
        if (parts.isEmpty()) {
            parts.add(period.getDays() + (period.getDays() == 1 ? " day" : " days"));
        }
        return String.join(" ", parts);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static boolean contains(String value, String key) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(key.trim().toLowerCase(Locale.ROOT));
    }

    private static BackendServer.Reply ok() {
        return new BackendServer.Reply(200, null);
    }
}
