/*
 * Scores a password of seven or more characters into level 0, 1 or 2; a shorter password gets 0.
 * passwordStrength adds four points per character and subtracts one point per character that
 * removeRepeatingChars drops for repeat groups of sizes 1 to 4. It then adds bonuses for digit,
 * symbol and letter combinations and deducts 10 when the input has only word characters. Finally
 * it clamps the score to 0..100 and maps below 25, below 50 and the rest to the three levels.
 * password must be non-null.
 */
package com.daldetro.ebz.common.util;

public class PasswordStrength {

    ///Determen de repeatingChars in string///
    public static String removeRepeatingChars(int group, String s) {
        // Walks s and drops each group of characters that the next group repeats, keeping the last
        // copy. Example with group 1: "aaab" gives "ab"; with group 2: "ababx" gives "abx".
        String answer = "";
        boolean repeat;
        int j;
        for (int i = 0; i < s.length(); i++) {
            repeat = true;
            for (j = 0; j < group && j + i + group < s.length(); j++) {
                repeat = repeat && s.charAt(j + i) == s.charAt(j + i + group);
            }
            // If the inner loop stopped because the end of s came first, fewer than group
            // characters were compared, so the position is not treated as a repeat.
            if (j < group) {
                repeat = false;
            }
            if (repeat) {
                i += group - 1;
            } else {
                answer += s.charAt(i);
            }
        }
        return answer;
    }

    //Determen Password Strength//
    public static int passwordStrength(String password) {
        int strength = 0;
        if (password.length() >= 7) {
            // The length term adds 4 per character, and each of the four repeat terms adds minus
            // one per dropped character. Example: "aaaaaaa" starts at 28 and loses 6 at group size
            // 1.
            int points = 0;
            ///Number of Characters///
            points += (password.length() * 4);
            ///Consecutive Characters///
            points += ((removeRepeatingChars(1, password)).length() - password.length()) * 1;
            points += ((removeRepeatingChars(2, password)).length() - password.length()) * 1;
            points += ((removeRepeatingChars(3, password)).length() - password.length()) * 1;
            points += ((removeRepeatingChars(4, password)).length() - password.length()) * 1;
            ///Number of requirements///
            if (password.matches("(.*[0-9].*[0-9].*[0-9]).*")) {
                points += 5;
            }
            // Commas inside the brackets are literal, so a comma counts as a symbol here and in
            // the other symbol patterns.
            if (password.matches("(.*[!,@,#,$,%,^,&,*,?,_,~].*[!,@,#,$,%,^,&,*,?,_,~]).*")) {
                points += 5;
            }
            if (password.matches(".*(([a-z].*[A-Z])|([A-Z].*[a-z])).*")) {
                points += 0;
            }
            if (password.matches(".*([a-zA-Z]).*") && password.matches(".*([0-9]).*")) {
                points += 15;
            }
            if (password.matches(".*([!,@,#,$,%,^,&,*,?,_,~]).*") && password.matches(".*([0-9]).*")) {
                points += 15;
            }
            if (password.matches(".*([!,@,#,$,%,^,&,*,?,_,~]).*") && password.matches(".*([a-zA-Z]).*")) {
                points += 15;
            }
            // \\w matches letters, digits and underscore, so a password made only of those loses
            // 10 points.
            if (password.matches("^\\w+$") || password.matches("^\\d+$")) {
                points -= 10;
            }
            if (points < 0) {
                points = 0;
            }
            if (points > 100) {
                points = 100;
            }
            // Example: "abc12345" scores 32 for length, +5 for three digits, +15 for letters with
            // digits and -10 for word characters only, giving 42, which is level 1.
            if (points < 25) {
                strength = 0;
            } else if (points < 50) {
                strength = 1;
            } else {
                strength = 2;
            }
        }
        return strength;
    }
}
