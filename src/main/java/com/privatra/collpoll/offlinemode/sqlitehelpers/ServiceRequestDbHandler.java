/*
 * Caches service-request data in a local SQLite database in two groups: a catalog of departments,
 * their templates and the templates' issues, and request records kept in two tables of identical
 * shape, one written with the "my_request" screen type and one with "admin", whose rows also own
 * member rows linked by parent_id. Writes turn server data into rows: JSON is parsed with Gson,
 * bulk loads empty the matching table first, and each request becomes ContentValues, which for
 * admin records first writes that request's members. Reads map cursor rows back into DTOs, and the
 * catalog tree is rebuilt by loading departments, then templates, then issues, each level attached
 * to the one loaded before it. Every public method except the constructor works on a database
 * handle the caller passes in.
 */
package com.privatra.collpoll.offlinemode.sqlitehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestDepartment;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestInformation;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestIssue;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestMember;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestTemplate;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceRequestDbHandler extends CustomSQLiteOpenHelper {

    /**
     * _id is SQLite's rowid alias and is filled automatically because no insert here binds it,
     * while id holds the record's own id and has no UNIQUE constraint, so the same id can be
     * stored more than once.
     */
    public static final String CREATE_DEPARTMENT_TABLE = "CREATE TABLE ServiceRequestDepartments (_id INTEGER PRIMARY KEY, id INTEGER, department_name TEXT, logo_url TEXT)";

    public static final String DROP_DEPARTMENT_TABLE = "DROP TABLE IF EXISTS ServiceRequestDepartments";

    /**
     * parent_id holds the id of the department the template was listed under (see
     * insertTemplates), and that is what loadTemplates groups on; department_id is the template's
     * own field and is stored and read back but never used for grouping.
     */
    public static final String CREATE_DEPARTMENT_TEMPLATES_TABLE = "CREATE TABLE DepartmentTemplates (_id INTEGER PRIMARY KEY, id INTEGER, code TEXT, description TEXT, department_id INTEGER, parent_id INTEGER)";

    public static final String DROP_DEPARTMENT_TEMPLATES_TABLE = "DROP TABLE IF EXISTS DepartmentTemplates";

    /**
     * parent_id holds the owning template's id and is what loadIssues matches on; parent_issue is
     * stored as given and plays no part in grouping here.
     */
    public static final String CREATE_TEMPLATE_ISSUES_TABLE = "CREATE TABLE TemplateIssues (_id INTEGER PRIMARY KEY, id INTEGER, code TEXT, description TEXT, parent_issue INTEGER, is_complaint INTEGER, parent_id INTEGER)";

    public static final String DROP_TEMPLATE_ISSUES_TABLE = "DROP TABLE IF EXISTS TemplateIssues";


    /**
     * The column created_id holds the request's created time. resolved_time is TEXT, so the ORDER
     * BY resolved_time DESC in the queries below compares strings, and rows come out newest first
     * only if the stored format sorts that way as text.
     */
    public static final String CREATE_MY_SERVICE_REQUEST_TABLE = "CREATE TABLE MyServiceRequests (_id INTEGER PRIMARY KEY, id INTEGER, requester_id INTEGER, user_photo_url TEXT, full_name TEXT, registration_id TEXT, issue TEXT, issue_item TEXT, issue_description TEXT, issue_item_description TEXT, created_id TEXT, ticket_id TEXT, responder_name TEXT, assigned_to INTEGER, feedback INTEGER, pic_url_1 TEXT, pic_url_2 TEXT, description TEXT, status_id INTEGER, status_name TEXT, building TEXT, room TEXT, assignee_role TEXT, resolved_time TEXT, other_title TEXT, template_id INTEGER, is_complaint INTEGER)";

    /**
     * Same columns as MyServiceRequests, because buildInformationValues, readInformationList and
     * readInformation use one column set for both tables; a column added to one must be added to
     * the other.
     */
    public static final String CREATE_ADMIN_SERVICE_REQUEST_TABLE = "CREATE TABLE AdminServiceRequests (_id INTEGER PRIMARY KEY, id INTEGER, requester_id INTEGER, user_photo_url TEXT, full_name TEXT, registration_id TEXT, issue TEXT, issue_item TEXT, issue_description TEXT, issue_item_description TEXT, created_id TEXT, ticket_id TEXT, responder_name TEXT, assigned_to INTEGER, feedback INTEGER, pic_url_1 TEXT, pic_url_2 TEXT, description TEXT, status_id INTEGER, status_name TEXT, building TEXT, room TEXT, assignee_role TEXT, resolved_time TEXT, other_title TEXT, template_id INTEGER, is_complaint INTEGER)";

    /**
     * parent_id holds the id of the admin request the member belongs to; members are written by
     * buildInformationValues and read by loadMembers only for the "admin" screen type.
     */
    public static final String CREATE_SERVICE_REQUEST_MEMBER_TABLE = "CREATE TABLE ServiceRequestMember (_id INTEGER PRIMARY KEY, ukid INTEGER, template_id INTEGER, role_id INTEGER, role TEXT, user_email TEXT, member_pic_url TEXT, full_name TEXT, parent_id INTEGER)";

    public static final String DROP_MY_SERVICE_REQUEST_TABLE = "DROP TABLE IF EXISTS MyServiceRequests";
    public static final String DROP_ADMIN_SERVICE_REQUEST_TABLE = "DROP TABLE IF EXISTS AdminServiceRequests";
    public static final String DROP_SERVICE_REQUEST_MEMBER_TABLE = "DROP TABLE IF EXISTS ServiceRequestMember";

    public ServiceRequestDbHandler(Context context) {
        super(context, "CollPollCache.sqlite", null, 38);
    }

    /**
     * Returns every cached own request in resolved_time text order, newest string first; members
     * are not loaded because the screen type is "my_request". The cursor is closed here because
     * readInformationList leaves it open.
     */
    public ArrayList<ServiceRequestInformation> getAllMyInformationEntry(SQLiteDatabase dao) {
        Cursor cursor = dao.rawQuery("SELECT * FROM MyServiceRequests ORDER BY resolved_time DESC", null);
        ArrayList<ServiceRequestInformation> requestList = readInformationList(cursor, dao, "my_request");
        cursor.close();
        return requestList;
    }

    /**
     * Same as getAllMyInformationEntry but for the admin table; with the "admin" type each row
     * also runs one member query on its id, so N rows cost N+1 queries.
     */
    public ArrayList<ServiceRequestInformation> getAllAdminInformationEntry(SQLiteDatabase dao) {
        Cursor cursor = dao.rawQuery("SELECT * FROM AdminServiceRequests ORDER BY resolved_time DESC", null);
        ArrayList<ServiceRequestInformation> requestList = readInformationList(cursor, dao, "admin");
        cursor.close();
        return requestList;
    }

    /**
     * Returns one page of at most 10 requests whose status_name equals statusName exactly, from
     * AdminServiceRequests when type is "admin" and from MyServiceRequests for any other value,
     * null included. LIMIT offset,count skips offset rows, so offset 20 returns rows 21 to 30 of
     * the resolved_time-descending order.
     */
    public ArrayList<ServiceRequestInformation> getServiceRequestsForType(SQLiteDatabase dao, String type, String statusName, int offset) {
        // Table, column and ordering names fill %s slots unquoted, so only the fixed names below
        // may be passed there; only the status value sits inside quotes.
        String queryFormat = "SELECT * FROM %s WHERE %s = '%s' ORDER BY %s DESC LIMIT %d,%d";
        Integer limit = 10;
        // quotes are doubled so the status name stays inside the SQL string literal
        String escapedStatusName = statusName != null ? statusName.replace("'", "''") : null;
        // A null statusName reaches String.format as null and prints as the word null, so the
        // query then matches only rows whose status_name is that literal text.
        String query;
        // Locale.US keeps the %d offset and limit in ASCII digits whatever the device locale is,
        // which SQLite needs to parse the LIMIT clause.
        if (type != null && type.equals("admin"))
            query = String.format(Locale.US, queryFormat, "AdminServiceRequests",
                    "status_name", escapedStatusName,
                    "resolved_time", offset, limit);
        else
            query = String.format(Locale.US, queryFormat, "MyServiceRequests",
                    "status_name", escapedStatusName,
                    "resolved_time", offset, limit);
        Cursor cursor = dao.rawQuery(query, null);
        // type is passed on so that admin pages also get their member lists; for my requests the
        // member list stays unset.
        ArrayList<ServiceRequestInformation> requests = readInformationList(cursor, dao, type);
        cursor.close();
        return requests;
    }

    /**
     * Rebuilds the catalog tree in a fixed order: loadTemplates can only attach to departments
     * already in the list and loadIssues only to templates already attached. A template whose
     * parent_id matches no department, or an issue whose parent_id matches no attached template,
     * is left out of the result.
     */
    public ArrayList<ServiceRequestDepartment> getAllServiceEntries(SQLiteDatabase dao) {
        ArrayList<ServiceRequestDepartment> departments = new ArrayList<>();
        loadDepartments(dao, departments);
        loadTemplates(dao, departments);
        loadIssues(dao, departments);
        return departments;
    }

    /**
     * Deletes every template row with this id; its issues stay in TemplateIssues but are no longer
     * attached on the next load unless another template has the same id.
     */
    public void clearTemplateEntry(SQLiteDatabase dao, int templateId) {
        dao.execSQL("DELETE FROM DepartmentTemplates WHERE id = " + templateId);
    }

    /**
     * Deletes every issue row with this id; since id is not unique, copies stored under other
     * templates are removed too.
     */
    public void clearIssueEntry(SQLiteDatabase dao, int issueId) {
        dao.execSQL("DELETE FROM TemplateIssues WHERE id = " + issueId);
    }

    /**
     * Returns the first cached own request with this id, or null when none matches; members are
     * not loaded.
     */
    public ServiceRequestInformation getMyInformationEntry(SQLiteDatabase dao, int requestId) {
        String query = "SELECT * FROM MyServiceRequests WHERE id = " + requestId;
        Cursor cursor = dao.rawQuery(query, null);
        ServiceRequestInformation information = null;
        // moveToFirst is false on an empty result, which leaves information null.
        if (cursor.moveToFirst() && !cursor.isAfterLast()) {
            information = readInformation(dao, cursor, "my_request");
            cursor.moveToNext();
        }
        cursor.close();
        return information;
    }

    /**
     * Admin counterpart of getMyInformationEntry; the returned record also carries its member
     * list, empty when no member row has this id as parent_id.
     */
    public ServiceRequestInformation getAdminInformationEntry(SQLiteDatabase dao, int requestId) {
        String query = "SELECT * FROM AdminServiceRequests WHERE id = " + requestId;
        Cursor cursor = dao.rawQuery(query, null);
        ServiceRequestInformation information = null;
        if (cursor.moveToFirst() && !cursor.isAfterLast()) {
            information = readInformation(dao, cursor, "admin");
            cursor.moveToNext();
        }
        cursor.close();
        return information;
    }

    /**
     * Deletes only the department rows with this id; their templates and issues stay in their
     * tables and drop out of the tree on load, because no department matches their parent_id any
     * more.
     */
    public void clearSupportEntry(SQLiteDatabase dao, int supportKeyId) {
        dao.execSQL("DELETE FROM ServiceRequestDepartments WHERE id = " + supportKeyId);
    }

    /**
     * A null requestId builds the condition id = null, which matches no row in SQL, so nothing is
     * deleted.
     */
    public void clearMyInformationEntry(SQLiteDatabase dao, Integer requestId) {
        dao.execSQL("DELETE FROM MyServiceRequests WHERE id = " + requestId);
    }

    public void clearAllMemberEntry(SQLiteDatabase dao) {
        dao.execSQL("DELETE FROM ServiceRequestMember");
    }

    /**
     * Member rows with this parent_id are left in place; clearMemberEntry removes them. A null
     * requestId deletes nothing, as in clearMyInformationEntry.
     */
    public void clearAdminInformationEntry(SQLiteDatabase dao, Integer requestId) {
        dao.execSQL("DELETE FROM AdminServiceRequests WHERE id = " + requestId);
    }

    /**
     * Removes the members of one admin request, matched by the request id stored in parent_id.
     */
    public void clearMemberEntry(SQLiteDatabase dao, Integer parentId) {
        dao.execSQL("DELETE FROM ServiceRequestMember WHERE parent_id = " + parentId);
    }

    public void clearAllMyInformationEntry(SQLiteDatabase dao) {
        dao.execSQL("DELETE FROM MyServiceRequests");
    }

    /**
     * Inserts without clearing, so storing a request whose id is already cached adds a second row;
     * returns the new rowid, or -1 when SQLiteDatabase.insert fails.
     */
    public Long insertMyInformationEntry(SQLiteDatabase dao, ServiceRequestInformation information) {
        return dao.insert("MyServiceRequests", null, buildInformationValues(dao, information, "my_request"));
    }

    public void clearAllAdminInformationEntry(SQLiteDatabase dao) {
        dao.execSQL("DELETE FROM AdminServiceRequests");
    }

    /**
     * Members are written inside buildInformationValues, in their own transaction, before the
     * request row is inserted, so they remain even if this insert returns -1.
     */
    public Long insertAdminInformationEntry(SQLiteDatabase dao, ServiceRequestInformation information) {
        return dao.insert("AdminServiceRequests", null, buildInformationValues(dao, information, "admin"));
    }

    /**
     * Appends one department per row in table order; loadTemplates attaches templates afterwards.
     * A name or logo saved as empty by insertDepartments reads back as an empty string, not null.
     */
    private void loadDepartments(SQLiteDatabase dao, ArrayList<ServiceRequestDepartment> departments) {
        Cursor cursor = dao.rawQuery("SELECT * FROM ServiceRequestDepartments", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ServiceRequestDepartment department = new ServiceRequestDepartment();
                department.setId(cursor.getInt(cursor.getColumnIndex("id")));
                department.setDepartmentName(cursor.getString(cursor.getColumnIndex("department_name")));
                department.setLogoUrl(cursor.getString(cursor.getColumnIndex("logo_url")));
                departments.add(department);
                cursor.moveToNext();
            }
        }
        cursor.close();
    }

    /**
     * For each template row, scans all departments and adds the template to every department whose
     * id equals the row's parent_id, creating the list on the first match. With duplicate
     * department ids, the same template object ends up in several lists, and the work grows as
     * template rows times departments.
     */
    private void loadTemplates(SQLiteDatabase dao, ArrayList<ServiceRequestDepartment> departments) {
        Cursor cursor = dao.rawQuery("SELECT * FROM DepartmentTemplates", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ServiceRequestTemplate template = new ServiceRequestTemplate();
                template.setId(cursor.getInt(cursor.getColumnIndex("id")));
                template.setDepartmentId(cursor.getInt(cursor.getColumnIndex("department_id")));
                template.setCode(cursor.getString(cursor.getColumnIndex("code")));
                template.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                for (ServiceRequestDepartment department : departments) {
                    if (department.getId() == cursor.getInt(cursor.getColumnIndex("parent_id"))) {
                        if (department.getTemplateList() == null) {
                            ArrayList<ServiceRequestTemplate> templates = new ArrayList<>();
                            templates.add(template);
                            department.setTemplateList(templates);
                        } else {
                            department.getTemplateList().add(template);
                        }
                    }
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
    }

    /**
     * Same pattern one level down: each issue row is added to every template, in any department,
     * whose id equals its parent_id, creating the issue list on the first match.
     */
    private void loadIssues(SQLiteDatabase dao, ArrayList<ServiceRequestDepartment> departments) {
        Cursor cursor = dao.rawQuery("SELECT * FROM TemplateIssues", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ServiceRequestIssue issue = new ServiceRequestIssue();
                issue.setId(cursor.getInt(cursor.getColumnIndex("id")));
                issue.setIsComplaint(cursor.getInt(cursor.getColumnIndex("is_complaint")));
                issue.setParentIssue(cursor.getInt(cursor.getColumnIndex("parent_issue")));
                issue.setCode(cursor.getString(cursor.getColumnIndex("code")));
                issue.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                for (ServiceRequestDepartment department : departments) {
                    // departments without templates have no list to search
                    if (department.getTemplateList() == null) {
                        continue;
                    }
                    for (ServiceRequestTemplate template : department.getTemplateList()) {
                        if (template.getId() == cursor.getInt(cursor.getColumnIndex("parent_id"))) {
                            if (template.getIssueList() == null) {
                                ArrayList<ServiceRequestIssue> issues = new ArrayList<>();
                                issues.add(issue);
                                template.setIssueList(issues);
                            } else {
                                template.getIssueList().add(issue);
                            }
                        }
                    }
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
    }

    /**
     * Writes one row per template of each department, storing the owning department's id as
     * parent_id so loadTemplates can regroup them; null ids become 0 and null texts become empty
     * strings. The one compiled statement is rebound and executed for each row. On an exception
     * the stack trace is printed and the transaction ends without being marked successful, so
     * these inserts are rolled back.
     */
    private void insertTemplates(SQLiteDatabase dao, ArrayList<ServiceRequestDepartment> departments) {
        try {
            dao.beginTransaction();
            SQLiteStatement templateStatement = dao.compileStatement("INSERT INTO DepartmentTemplates (id , department_id , code , description , parent_id) VALUES (?,?,?,?,?)");
            for (ServiceRequestDepartment department : departments) {
                if (department.getTemplateList() != null && department.getTemplateList().size() > 0) {
                    for (ServiceRequestTemplate template : department.getTemplateList()) {
                        templateStatement.bindLong(1, template.getId() != null ? template.getId() : 0);
                        templateStatement.bindLong(2, template.getDepartmentId() != null ? template.getDepartmentId() : 0);
                        templateStatement.bindString(3, template.getCode() != null ? template.getCode() : "");
                        templateStatement.bindString(4, template.getDescription() != null ? template.getDescription() : "");
                        templateStatement.bindLong(5, department.getId() != null ? department.getId() : 0);
                        templateStatement.execute();
                    }
                }
            }
            dao.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Inside insertServiceEntry this is a nested transaction; ending it unsuccessfully
            // makes the outer transaction roll back as a whole when it ends, clears included, even
            // though the exception stops here.
            dao.endTransaction();
        }
    }

    /**
     * Writes one row per department; a null id is stored as 0 and a null name or logo as an empty
     * string, so departments read back from this path never hold null for these fields.
     */
    private void insertDepartments(SQLiteDatabase dao, ArrayList<ServiceRequestDepartment> departments) {
        try {
            dao.beginTransaction();
            SQLiteStatement departmentStatement = dao.compileStatement("INSERT INTO ServiceRequestDepartments (id , department_name , logo_url) VALUES (?,?,?)");
            for (ServiceRequestDepartment department : departments) {
                departmentStatement.bindLong(1, department.getId() != null ? department.getId() : 0);
                departmentStatement.bindString(2, department.getDepartmentName() != null ? department.getDepartmentName() : "");
                departmentStatement.bindString(3, department.getLogoUrl() != null ? department.getLogoUrl() : "");
                departmentStatement.execute();
            }
            dao.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dao.endTransaction();
        }
    }

    /**
     * Writes the given members with parent_id set to the owning request id, or 0 when that id is
     * null, using the same null-to-0 and null-to-empty rules as the catalog inserts. A null or
     * empty list still opens and commits an empty transaction.
     */
    private void insertMembers(SQLiteDatabase dao, List<ServiceRequestMember> members, Integer serviceRequestId) {
        try {
            dao.beginTransaction();
            SQLiteStatement departmentStatement = dao.compileStatement("INSERT INTO ServiceRequestMember (ukid , template_id , role_id , role , user_email , member_pic_url , full_name , parent_id) VALUES (?,?,?,?,?,?,?,?)");
            if (members != null && members.size() > 0) {
                for (ServiceRequestMember member : members) {
                    departmentStatement.bindLong(1, member.getUkid() != null ? member.getUkid() : 0);
                    departmentStatement.bindLong(2, member.getServiceRequestTemplateId() != null ? member.getServiceRequestTemplateId() : 0);
                    departmentStatement.bindLong(3, member.getRoleId() != null ? member.getRoleId() : 0);
                    departmentStatement.bindString(4, member.getRole() != null ? member.getRole() : "");
                    departmentStatement.bindString(5, member.getUserEmail() != null ? member.getUserEmail() : "");
                    departmentStatement.bindString(6, member.getMemberPicUrl() != null ? member.getMemberPicUrl() : "");
                    departmentStatement.bindString(7, member.getName() != null ? member.getName() : "");
                    departmentStatement.bindLong(8, serviceRequestId != null ? serviceRequestId : 0);
                    departmentStatement.execute();
                }
            }
            dao.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dao.endTransaction();
        }
    }

    /**
     * Walks departments, templates and issues, storing each issue with its template's id as
     * parent_id; departments or templates with null or empty lists are skipped.
     */
    private void insertIssues(SQLiteDatabase dao, ArrayList<ServiceRequestDepartment> departments) {
        try {
            dao.beginTransaction();
            SQLiteStatement issueStatement = dao.compileStatement("INSERT INTO TemplateIssues (id , code , description , parent_issue , is_complaint , parent_id) VALUES (?,?,?,?,?,?)");
            for (ServiceRequestDepartment department : departments) {
                if (department.getTemplateList() != null && department.getTemplateList().size() > 0) {
                    for (ServiceRequestTemplate template : department.getTemplateList()) {
                        if (template.getIssueList() != null && template.getIssueList().size() > 0) {
                            for (ServiceRequestIssue issue : template.getIssueList()) {
                                issueStatement.bindLong(1, issue.getId() != null ? issue.getId() : 0);
                                issueStatement.bindString(2, issue.getCode() != null ? issue.getCode() : "");
                                issueStatement.bindString(3, issue.getDescription() != null ? issue.getDescription() : "");
                                issueStatement.bindLong(4, issue.getParentIssue() != null ? issue.getParentIssue() : 0);
                                issueStatement.bindLong(5, issue.getIsComplaint() != null ? issue.getIsComplaint() : 0);
                                issueStatement.bindLong(6, template.getId() != null ? template.getId() : 0);
                                issueStatement.execute();
                            }
                        }
                    }
                }
            }
            dao.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dao.endTransaction();
        }
    }

    /**
     * Maps each field to its column, with createdTime going to created_id. ContentValues keeps
     * nulls, so null fields become SQL NULL here, unlike the catalog inserts that replace them.
     * For the "admin" screen type this also inserts the member list at once, so building the
     * values already writes to the database before the caller inserts the returned row.
     */
    private ContentValues buildInformationValues(SQLiteDatabase dao, ServiceRequestInformation information, String screenType) {
        ContentValues values = new ContentValues();
        values.put("id", information.getId());
        values.put("feedback", information.getFeedback());
        values.put("requester_id", information.getRequesterId());
        values.put("user_photo_url", information.getUserPhotoUrl());
        values.put("full_name", information.getFullName());
        values.put("registration_id", information.getRegistrationId());
        values.put("issue", information.getIssue());
        values.put("issue_item", information.getIssueItem());
        values.put("issue_description", information.getIssueDescription());
        values.put("issue_item_description", information.getIssueItemDescription());
        values.put("created_id", information.getCreatedTime());
        values.put("ticket_id", information.getTicketId());
        values.put("responder_name", information.getResponderName());
        values.put("assigned_to", information.getAssignedTo());
        values.put("pic_url_1", information.getPicUrl1());
        values.put("pic_url_2", information.getPicUrl2());
        values.put("description", information.getDescription());
        values.put("status_id", information.getStatusId());
        values.put("status_name", information.getStatusName());
        values.put("building", information.getBuilding());
        values.put("room", information.getRoom());
        values.put("template_id", information.getTemplateId());
        values.put("assignee_role", information.getAsigneeRole());
        values.put("resolved_time", information.getResolvedTime());
        values.put("other_title", information.getOtherTitle());
        values.put("is_complaint", information.getIsComplaint());
        // Members are keyed on the request's own id, the same value readInformationList and
        // readInformation later pass to loadMembers.
        if (screenType != null && screenType.equals("admin")) {
            insertMembers(dao, information.getMemberList(), information.getId());
        }
        return values;
    }

    /**
     * Maps every row of the cursor to a request, starting from the first row whatever the current
     * position; a null or empty cursor gives an empty list. The cursor is left open for the caller
     * to close. NULL integer columns read back as 0 through getInt, so a request stored with a
     * null feedback or status id returns with 0.
     */
    private ArrayList<ServiceRequestInformation> readInformationList(Cursor cursor,
                                                                     SQLiteDatabase dao, String screenType) {
        ArrayList<ServiceRequestInformation> requests = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                ServiceRequestInformation information = new ServiceRequestInformation();
                information.setId(cursor.getInt(cursor.getColumnIndex("id")));
                information.setFeedback(cursor.getInt(cursor.getColumnIndex("feedback")));
                information.setRequesterId(cursor.getInt(cursor.getColumnIndex("requester_id")));
                information.setUserPhotoUrl(cursor.getString(cursor.getColumnIndex("user_photo_url")));
                information.setFullName(cursor.getString(cursor.getColumnIndex("full_name")));
                information.setRegistrationId(cursor.getString(cursor.getColumnIndex("registration_id")));
                information.setIssue(cursor.getString(cursor.getColumnIndex("issue")));
                information.setIssueItem(cursor.getString(cursor.getColumnIndex("issue_item")));
                information.setIssueDescription(cursor.getString(cursor.getColumnIndex("issue_description")));
                information.setIssueItemDescription(cursor.getString(cursor.getColumnIndex("issue_item_description")));
                information.setCreatedTime(cursor.getString(cursor.getColumnIndex("created_id")));
                information.setTicketId(cursor.getString(cursor.getColumnIndex("ticket_id")));
                information.setResponderName(cursor.getString(cursor.getColumnIndex("responder_name")));
                information.setAssignedTo(cursor.getInt(cursor.getColumnIndex("assigned_to")));
                information.setPicUrl1(cursor.getString(cursor.getColumnIndex("pic_url_1")));
                information.setPicUrl2(cursor.getString(cursor.getColumnIndex("pic_url_2")));
                information.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                information.setStatusId(cursor.getInt(cursor.getColumnIndex("status_id")));
                information.setStatusName(cursor.getString(cursor.getColumnIndex("status_name")));
                information.setBuilding(cursor.getString(cursor.getColumnIndex("building")));
                information.setRoom(cursor.getString(cursor.getColumnIndex("room")));
                information.setTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
                information.setAsigneeRole(cursor.getString(cursor.getColumnIndex("assignee_role")));
                information.setResolvedTime(cursor.getString(cursor.getColumnIndex("resolved_time")));
                information.setOtherTitle(cursor.getString(cursor.getColumnIndex("other_title")));
                information.setIsComplaint(cursor.getInt(cursor.getColumnIndex("is_complaint")));
                // For "admin", each row runs one member query on its id; other screen types leave
                // the member list unset.
                if (screenType != null && screenType.equals("admin")) {
                    information.setMemberList(loadMembers(dao, cursor.getInt(cursor.getColumnIndex("id"))));
                }
                requests.add(information);
                cursor.moveToNext();
            }
        }
        return requests;
    }

    /**
     * Returns the members whose parent_id equals parentId, in table order; a null parentId matches
     * nothing and gives an empty list. On any exception the stack trace is printed and the members
     * collected so far are returned, so the result is never null.
     */
    private List<ServiceRequestMember> loadMembers(SQLiteDatabase dao, Integer parentId) {
        List<ServiceRequestMember> membersList = new ArrayList<>();
        try {
            Cursor cursor = dao.rawQuery("SELECT * FROM ServiceRequestMember WHERE parent_id = " + parentId, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    ServiceRequestMember member = new ServiceRequestMember();
                    member.setUkid(cursor.getInt(cursor.getColumnIndex("ukid")));
                    member.setServiceRequestTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
                    member.setRoleId(cursor.getInt(cursor.getColumnIndex("role_id")));
                    member.setRole(cursor.getString(cursor.getColumnIndex("role")));
                    member.setUserEmail(cursor.getString(cursor.getColumnIndex("user_email")));
                    member.setMemberPicUrl(cursor.getString(cursor.getColumnIndex("member_pic_url")));
                    member.setName(cursor.getString(cursor.getColumnIndex("full_name")));
                    membersList.add(member);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return membersList;
    }

    /**
     * Maps only the cursor's current row and does not move it; the column mapping must stay in
     * step with readInformationList and buildInformationValues.
     */
    private ServiceRequestInformation readInformation(SQLiteDatabase dao, Cursor cursor, String screenType) {
        ServiceRequestInformation information = new ServiceRequestInformation();
        information.setId(cursor.getInt(cursor.getColumnIndex("id")));
        information.setFeedback(cursor.getInt(cursor.getColumnIndex("feedback")));
        information.setTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
        information.setRequesterId(cursor.getInt(cursor.getColumnIndex("requester_id")));
        information.setUserPhotoUrl(cursor.getString(cursor.getColumnIndex("user_photo_url")));
        information.setFullName(cursor.getString(cursor.getColumnIndex("full_name")));
        information.setRegistrationId(cursor.getString(cursor.getColumnIndex("registration_id")));
        information.setIssue(cursor.getString(cursor.getColumnIndex("issue")));
        information.setIssueItem(cursor.getString(cursor.getColumnIndex("issue_item")));
        information.setIssueDescription(cursor.getString(cursor.getColumnIndex("issue_description")));
        information.setIssueItemDescription(cursor.getString(cursor.getColumnIndex("issue_item_description")));
        information.setCreatedTime(cursor.getString(cursor.getColumnIndex("created_id")));
        information.setTicketId(cursor.getString(cursor.getColumnIndex("ticket_id")));
        information.setResponderName(cursor.getString(cursor.getColumnIndex("responder_name")));
        information.setAssignedTo(cursor.getInt(cursor.getColumnIndex("assigned_to")));
        information.setPicUrl1(cursor.getString(cursor.getColumnIndex("pic_url_1")));
        information.setPicUrl2(cursor.getString(cursor.getColumnIndex("pic_url_2")));
        information.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        information.setStatusId(cursor.getInt(cursor.getColumnIndex("status_id")));
        information.setStatusName(cursor.getString(cursor.getColumnIndex("status_name")));
        information.setBuilding(cursor.getString(cursor.getColumnIndex("building")));
        information.setRoom(cursor.getString(cursor.getColumnIndex("room")));
        information.setAsigneeRole(cursor.getString(cursor.getColumnIndex("assignee_role")));
        information.setResolvedTime(cursor.getString(cursor.getColumnIndex("resolved_time")));
        information.setOtherTitle(cursor.getString(cursor.getColumnIndex("other_title")));
        information.setIsComplaint(cursor.getInt(cursor.getColumnIndex("is_complaint")));
        if (screenType != null && screenType.equals("admin")) {
            information.setMemberList(loadMembers(dao, cursor.getInt(cursor.getColumnIndex("id"))));
        }
        return information;
    }

    /**
     * Inserts the requests one by one with no transaction of its own, collecting each rowid, or -1
     * for a failed insert, in input order.
     */
    private List<Long> insertMyEntries(SQLiteDatabase dao, ArrayList<ServiceRequestInformation> informationList) {
        List<Long> insertIds = new ArrayList<>();
        for (ServiceRequestInformation information : informationList)
            insertIds.add(dao.insert("MyServiceRequests", null, buildInformationValues(dao, information, "my_request")));
        return insertIds;
    }

    /**
     * Admin counterpart of insertMyEntries; each element also writes its members through
     * buildInformationValues before its own row is inserted.
     */
    private List<Long> insertAdminEntries(SQLiteDatabase dao, ArrayList<ServiceRequestInformation> informationList) {
        List<Long> insertIds = new ArrayList<>();
        for (ServiceRequestInformation information : informationList)
            insertIds.add(dao.insert("AdminServiceRequests", null, buildInformationValues(dao, information, "admin")));
        return insertIds;
    }

    /**
     * Replaces the whole catalog in one outer transaction: the three tables are emptied, then
     * refilled from the given tree. If any step throws, or a nested insert ends unsuccessfully,
     * the outer transaction rolls back and the old catalog stays. A null list makes
     * insertDepartments fail inside its own transaction, so the clears are rolled back as well.
     */
    public void insertServiceEntry(SQLiteDatabase dao, ArrayList<ServiceRequestDepartment> serviceEntries) {
        try {
            dao.beginTransaction();
            clearDepartments(dao);
            clearTemplates(dao);
            clearIssues(dao);
            insertDepartments(dao, serviceEntries);
            insertTemplates(dao, serviceEntries);
            insertIssues(dao, serviceEntries);
            dao.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dao.endTransaction();
        }
    }

    /**
     * Parses a JSON array of requests with the application's Gson instance; only a non-empty
     * result empties MyServiceRequests and stores the new list, so a null string, a JSON null or
     * an empty array leaves the cache as it was. Malformed JSON throws from fromJson before
     * anything is cleared. Unless the caller already has a transaction open, the clear and each
     * insert commit separately.
     */
    public void insertAllMyInformationEntries(SQLiteDatabase dao, String result) {
        ArrayList<ServiceRequestInformation> serviceRequestList = CollPollApplication.
                getInstance().getGson().fromJson(result,
                new TypeToken<ArrayList<ServiceRequestInformation>>() {
                }.getType());
        if (serviceRequestList != null && serviceRequestList.size() > 0) {
            clearAllMyInformationEntry(dao);
            insertMyEntries(dao, serviceRequestList);
        }
    }

    /**
     * Same as insertAllMyInformationEntries for the admin table, but also empties
     * ServiceRequestMember first, since insertAdminEntries writes each request's members again.
     */
    public void insertAllAdminInformationEntries(SQLiteDatabase database, String json) {
        ArrayList<ServiceRequestInformation> informationList = CollPollApplication.getInstance().getGson()
                .fromJson(json, new TypeToken<ArrayList<ServiceRequestInformation>>() {
                }.getType());
        if (informationList != null && informationList.size() > 0) {
            clearAllAdminInformationEntry(database);
            clearAllMemberEntry(database);
            insertAdminEntries(database, informationList);
        }
    }

    /**
     * Empties all six cache tables in one transaction, so either all are cleared or, on an
     * exception, none are.
     */
    public void clearAllServiceRequestInfo(SQLiteDatabase dao) {
        try {
            dao.beginTransaction();
            clearDepartments(dao);
            clearTemplates(dao);
            clearIssues(dao);
            clearAllMyInformationEntry(dao);
            clearAllAdminInformationEntry(dao);
            clearAllMemberEntry(dao);
            dao.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dao.endTransaction();
        }
    }

    /**
     * Both callers, insertServiceEntry and clearAllServiceRequestInfo, run this with
     * clearTemplates and clearIssues inside their own transaction, so the three deletes take
     * effect together.
     */
    private void clearDepartments(SQLiteDatabase dao) {
        dao.execSQL("DELETE FROM ServiceRequestDepartments");
    }

    private void clearTemplates(SQLiteDatabase dao) {
        dao.execSQL("DELETE FROM DepartmentTemplates");
    }

    private void clearIssues(SQLiteDatabase dao) {
        dao.execSQL("DELETE FROM TemplateIssues");
    }

}
