/*
 * Part of the backend replacement for the app's DreamFactory-style REST server: parses the
 * {@code filter} query parameter into a predicate over a record.
 * <p>
 * Grammar (keywords in any case): {@code expr = term {or term}}, {@code term = factor {and factor}},
 * {@code factor = "(" expr ")" | field op value | field [not] like pattern | field [not] in (v, ...)
 * | field is [not] null}, with op one of {@code = != <> > < >= <=}. A value is a quoted string, in which a
 * doubled quote stands for one, or the bare text up to the next ')' or " and "/" or ", so
 * {@code like %red rose%} needs no quotes.
 * Values compare as MySQL does: numerically when both sides are numbers (true/false count as 1/0),
 * otherwise as case-insensitive text.
 */
package com.quameno.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Pattern;

final class RecordFilter {

    private final String text;
    private int pos;

    private RecordFilter(String text) {
        this.text = text;
    }

    /** Parses a filter; throws IllegalArgumentException with a message for a malformed one. */
    static Predicate<JsonObject> parse(String filter) {
        RecordFilter parser = new RecordFilter(filter);
        Predicate<JsonObject> predicate = parser.expr();
        parser.skipSpaces();
        if (parser.pos < parser.text.length()) {
            throw parser.error("unexpected text");
        }
        return predicate;
    }

    private Predicate<JsonObject> expr() {
        Predicate<JsonObject> left = term();
        while (keyword("or")) {
            left = left.or(term());
        }
        return left;
    }

    private Predicate<JsonObject> term() {
        Predicate<JsonObject> left = factor();
        while (keyword("and")) {
            left = left.and(factor());
        }
        return left;
    }

    private Predicate<JsonObject> factor() {
        skipSpaces();
        if (peek() == '(') {
            pos++;
            Predicate<JsonObject> inner = expr();
            expect(')');
            return inner;
        }
        String field = word();
        if (field.isEmpty()) {
            throw error("field name expected");
        }
        skipSpaces();
        for (String op : new String[]{">=", "<=", "!=", "<>", "=", ">", "<"}) {
            if (text.startsWith(op, pos)) {
                pos += op.length();
                String value = value();
                return record -> compareOp(op, record.get(field), value);
            }
        }
        boolean not = keyword("not");
        if (keyword("like")) {
            Pattern pattern = likePattern(value());
            return record -> {
                String actual = asText(record.get(field));
                return actual != null && pattern.matcher(actual).matches() != not;
            };
        }
        if (keyword("in")) {
            List<String> values = new ArrayList<>();
            expect('(');
            skipSpaces();
            while (peek() != ')') {
                values.add(listValue());
                skipSpaces();
                if (peek() == ',') {
                    pos++;
                }
                skipSpaces();
            }
            pos++;
            return record -> {
                boolean found = false;
                for (String value : values) {
                    found |= compare(record.get(field), value) == 0;
                }
                return record.get(field) != null && !record.get(field).isJsonNull() && found != not;
            };
        }
        if (!not && keyword("is")) {
            boolean isNot = keyword("not");
            if (!keyword("null")) {
                throw error("null expected");
            }
            return record -> (record.get(field) == null || record.get(field).isJsonNull()) != isNot;
        }
        throw error("operator expected after " + field);
    }

    private static boolean compareOp(String op, JsonElement actual, String value) {
        if (actual == null || actual.isJsonNull()) {
            return false;
        }
        int c = compare(actual, value);
        switch (op) {
            case "=": return c == 0;
            case "!=":
            case "<>": return c != 0;
            case ">": return c > 0;
            case "<": return c < 0;
            case ">=": return c >= 0;
            default: return c <= 0;
        }
    }

    /** Compares a stored value with a literal the way MySQL compares a column with a constant. */
    static int compare(JsonElement actual, String literal) {
        String left = asText(actual);
        if (left == null) {
            return -1;
        }
        Double a = asNumber(left);
        Double b = asNumber(literal);
        if (a != null && b != null) {
            return Double.compare(a, b);
        }
        return left.compareToIgnoreCase(literal);
    }

    /** Orders two stored values: nulls first, numbers numerically, text case-insensitively. */
    static int compare(JsonElement a, JsonElement b) {
        String left = asText(a);
        String right = asText(b);
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }
        return compare(a, right);
    }

    static String asText(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            return element.getAsJsonPrimitive().isBoolean() ? (element.getAsBoolean() ? "1" : "0") : element.getAsString();
        }
        return element.toString();
    }

    private static Double asNumber(String s) {
        if (s.equalsIgnoreCase("true")) {
            return 1.0;
        }
        if (s.equalsIgnoreCase("false")) {
            return 0.0;
        }
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Pattern likePattern(String like) {
        StringBuilder regex = new StringBuilder();
        for (char c : like.toCharArray()) {
            if (c == '%') {
                regex.append(".*");
            } else if (c == '_') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
    }

    /** A comparison value: quoted, or bare up to ')' or a following and/or. */
    private String value() {
        skipSpaces();
        if (peek() == '\'' || peek() == '"') {
            return quoted();
        }
        int start = pos;
        while (pos < text.length() && text.charAt(pos) != ')' && !atBoundaryKeyword()) {
            pos++;
        }
        return text.substring(start, pos).trim();
    }

    /** An IN list element: quoted, or bare up to ',' or ')'. */
    private String listValue() {
        if (peek() == '\'' || peek() == '"') {
            return quoted();
        }
        int start = pos;
        while (pos < text.length() && text.charAt(pos) != ',' && text.charAt(pos) != ')') {
            pos++;
        }
        return text.substring(start, pos).trim();
    }

    /** A quoted string; the quote doubled inside it stands for itself, as in SQL. */
    private String quoted() {
        char quote = text.charAt(pos++);
        StringBuilder value = new StringBuilder();
        while (true) {
            int end = text.indexOf(quote, pos);
            if (end < 0) {
                throw error("unclosed quote");
            }
            value.append(text, pos, end);
            pos = end + 1;
            if (peek() != quote) {
                return value.toString();
            }
            value.append(quote);
            pos++;
        }
    }

    private boolean atBoundaryKeyword() {
        if (!Character.isWhitespace(text.charAt(pos))) {
            return false;
        }
        String rest = text.substring(pos).toLowerCase(Locale.ROOT);
        return rest.matches("(?s)\\s+(and|or)[\\s(].*");
    }

    /** Consumes the keyword if it comes next as a whole word. */
    private boolean keyword(String keyword) {
        skipSpaces();
        int end = pos + keyword.length();
        if (text.regionMatches(true, pos, keyword, 0, keyword.length())
                && (end == text.length() || !isWordChar(text.charAt(end)))) {
            pos = end;
            return true;
        }
        return false;
    }

    private String word() {
        int start = pos;
        while (pos < text.length() && isWordChar(text.charAt(pos))) {
            pos++;
        }
        return text.substring(start, pos);
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    private void expect(char c) {
        skipSpaces();
        if (peek() != c) {
            throw error("'" + c + "' expected");
        }
        pos++;
    }

    private char peek() {
        return pos < text.length() ? text.charAt(pos) : 0;
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException("Invalid filter, " + what + " at " + pos + ": " + text);
    }
}
