/*
 * Stand-in of the college's REST server: the mess console (messconsole.MessConsoleApiService). Mess
 * staff check a student's meal code: a code handed out on a mess menu card (CardRoutes) is found,
 * marked used and answered with the student and the meal; a code can be used once. Declining a
 * code marks it declined. Only staff (faculty and administrators) of the student's college may
 * check codes. Answers carry the field names of messconsole.dto.CodeDetail.
 */
package com.privatra.collpoll.stub.backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class MessConsoleRoutes {

    private final BackendState state;
    private final CardRoutes.Store cards;

    private MessConsoleRoutes(BackendState state) {
        this.state = state;
        this.cards = state.area(CardRoutes.Store.class, CardRoutes.SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        MessConsoleRoutes routes = new MessConsoleRoutes(state);
        server.route("GET", "/rest/mess", routes::verify);
        server.route("PUT", "/rest/mess/codestatus", routes::status);
    }

    static final class CodeStatus {
        String code;
        Boolean accept;
    }

    /** Verifies (uses up) a meal code and answers whose meal it is. */
    private Object verify(Call call) {
        Account staff = staff(call);
        String text = call.query("code") == null ? "" : call.query("code").trim();
        synchronized (cards) {
            CardRoutes.MealCode code = codeOf(staff, text);
            if (!"issued".equals(code.status)) {
                throw new ApiException(409, "This code has already been " + code.status + ".");
            }
            if (!BackendState.now().toLocalDate().toString().equals(code.date)) {
                throw new ApiException(410, "This code is not for today's meals.");
            }
            code.status = "used";
            Account student = state.account(code.ukid);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("meal", code.meal);
            detail.put("date", LocalDate.parse(code.date).format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)));
            detail.put("userFullName", student.name);
            detail.put("userPhone", student.phone);
            detail.put("userPhotoUrl", student.photo);
            detail.put("userRegistrationId", student.registrationId);
            return detail;
        }
    }

    /** accept false declines the code (the meal is not served on it); accept true marks it used. */
    private Object status(Call call) {
        Account staff = staff(call);
        CodeStatus body = call.body(CodeStatus.class);
        if (body.code == null || body.accept == null) {
            throw new ApiException(400, "The code and accept are required");
        }
        synchronized (cards) {
            CardRoutes.MealCode code = codeOf(staff, body.code.trim());
            code.status = body.accept ? "used" : "declined";
            return null;
        }
    }

    private CardRoutes.MealCode codeOf(Account staff, String text) {
        CardRoutes.MealCode code = cards.mealCode(text);
        Account student = code == null ? null : state.account(code.ukid);
        if (student == null || !student.collegeId.equals(staff.collegeId)) {
            throw new ApiException(404, "Invalid code");
        }
        return code;
    }

    private static Account staff(Call call) {
        Account user = call.user();
        if ("student".equals(user.userType)) {
            throw new ApiException(403, "Only mess staff can check meal codes");
        }
        return user;
    }
}
