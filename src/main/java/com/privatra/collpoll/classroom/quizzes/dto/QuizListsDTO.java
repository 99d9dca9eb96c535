/*
 * Groups quiz cards into closed, draft and ongoing lists; the fields are package-private and read
 * through getters only.
 */
package com.privatra.collpoll.classroom.quizzes.dto;

import java.util.List;

public class QuizListsDTO {
    List<QuizCard> closed;
    List<QuizCard> drafts;
    List<QuizCard> ongoing;

    public List<QuizCard> getClosed() {
        return closed;
    }

    public List<QuizCard> getDrafts() {
        return drafts;
    }

    public List<QuizCard> getOngoing() {
        return ongoing;
    }
}
