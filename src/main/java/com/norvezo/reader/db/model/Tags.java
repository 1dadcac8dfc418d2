/*
 * Immutable wrapper around a trimmed, space-separated string of tags. Each tag is a bare key or
 * key=value, and a value may be double-quoted to hold spaces. toTagStrings is the tokenizer that
 * lookups, counts, equality and removal all rely on, and they re-parse the string on every call.
 * put, putKeyValue, remove and addIgnoreErrors never alter this object: each returns a new Tags,
 * or this when nothing changes. Keys are lowercased on input and during parsing, so lookups ignore
 * case. The IgnoreError variants log exceptions and return this, false or null.
 */
package com.norvezo.reader.db.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Tags implements Serializable {

    static final Logger log = LoggerFactory.getLogger(Tags.class);

    /**
     * Never null and always trimmed, so "" is the only empty form.
     */
    private final String tags;
    /**
     * Shared instance handed out by empty() and both emptyForNull methods.
     */
    private static final Tags emptyTags = new Tags("");

    /**
     * null becomes "", and surrounding whitespace is trimmed, so "  a  " is stored as "a".
     */
    public Tags(String withTags) {
        if (withTags == null) {
            tags = "";
        } else {
            tags = withTags.trim();
        }
    }

    // Return this Tags, or Empty is this is null or empty.
    public static Tags emptyForNull(Tags testForEmpty) {
        // An empty instance is swapped for the shared one rather than returned itself.
        if (testForEmpty == null || testForEmpty.isEmpty()) {
            return emptyTags;
        }
        return testForEmpty;
    }

    // Return this String made into a Tags, or Empty is this is null, empty or only whitespace.
    public static Tags emptyForNull(String withTags) {
        if (withTags == null || withTags.trim().length() == 0) {
            return emptyTags;
        }
        return new Tags(withTags);
    }

    public static Tags empty() {
        return emptyTags;
    }

    public boolean isEmpty() {
        return tags.length() == 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        Tags other = (Tags) object;

        // After the count check, tokens are compared as a set, so order does not matter. For
        // example, "a B=1" equals "b=1 a", because keys are lowercased while values keep their
        // case.
        if (tagsCount() != other.tagsCount()) return false;
        HashSet<String> theirs = new HashSet<>(other.toTagStrings());
        for(String tag: this.toTagStrings()) {
            if (! theirs.contains(tag)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same token set that equals compares, so reordered strings hash alike.
        return new HashSet<>(toTagStrings()).hashCode();
    }

    @Override
    public String toString() {
        // Returns null for an empty Tags, not "". String concatenation then shows "null", and new
        // Tags(toString()) turns it back into "".
        if (tags.trim().length() == 0) return null;
        return tags;
    }

    /*
    Valid keys contain only [\p{L}\p{Nd}-_]

    key=...  just means a key can be followed by an '=' at any point
    key="value containing spaces"
 */

    private boolean isValidKeyCharacter(char ch) {
        return Character.isLetter(ch) || Character.isDigit(ch) ||
                ch == '-' || ch == '_';
    }

    // returns pos of nearest next character where a tag must begin
    private int skipNonKeyCharacter(int startPos) {
        // Returns tags.length() when no key character remains.
        int pos = startPos;
        while (pos < tags.length() && !isValidKeyCharacter(tags.charAt(pos))) {
            pos++;
        }
        return pos;
    }

    // lower case tags - upper case is just confusing
    public List<String> toTagStrings() {
        // Two modes. In key mode, letters, digits, '-' and '_' are lowercased into the token and
        // any other character ends it. '=' switches to value mode, where characters are kept as
        // typed until unquoted whitespace or a closing quote. For example, 'Foo bar="x y" n=5'
        // gives "foo", 'bar="x y"' and "n=5". Punctuation inside a value is kept, so "a=1, b"
        // gives "a=1," and "b".
        ArrayList<String> tagList = new ArrayList<>();
        if (isEmpty()) {
            return tagList;
        }
        StringBuilder tag = new StringBuilder();
        // Leading punctuation or spaces are dropped, so parsing always starts on a key character.
        int pos = skipNonKeyCharacter(0);
        boolean isKey = true;
        boolean foundQuote = false;
        while(pos < tags.length()) {
            char ch = tags.charAt(pos);
            if (isKey) {
                if (ch == '=') {
                    tag.append(ch);
                    isKey = false;
                    foundQuote = false;
                    pos++;
                    continue;
                }

                // The token is never empty here, because every skip lands on a key character.
                if (!isValidKeyCharacter(ch)) {
                    tagList.add(tag.toString());
                    tag = new StringBuilder();
                    pos = skipNonKeyCharacter(pos);
                    continue;
                }

                tag.append(Character.toLowerCase(ch));
            } else {
                // value part
                if (ch == '"') {
                    // The quotes stay in the token; valueFromKeyValue strips them later.
                    tag.append(ch);
                    if (! foundQuote) {
                        foundQuote = true;
                        pos++;
                        continue;
                    } else {
                        // The closing quote ends the token even with no space after it. Skipping
                        // from the quote also drops it and any separator before the next key.
                        tagList.add(tag.toString());
                        tag = new StringBuilder();
                        pos = skipNonKeyCharacter(pos);
                        isKey = true;
                        continue;
                    }
                }

                // Unquoted whitespace ends the value; inside quotes it falls through and is kept.
                if (Character.isWhitespace(ch) && !foundQuote) {
                    tagList.add(tag.toString());
                    tag = new StringBuilder();
                    pos = skipNonKeyCharacter(pos);
                    isKey = true;
                    continue;
                }

                tag.append(ch);
            }
            pos++;
        }
        // Flushes the last token. An unterminated quoted value keeps only its opening quote.
        if (tag.length() > 0) {
            tagList.add(tag.toString());
        }
        return tagList;
    }

    /**
     * The key is validated and lowercased, then appended after a single space. tagged also matches
     * key=value tokens, so put("n") on "n=5" returns this unchanged.
     */
    public Tags put(String key) throws Exception {
        String ukey = validatedKey(key);
        if (isEmpty()) {
            return new Tags(ukey);
        }
        if (tagged(ukey)) {
            // no need to remove it first.
            return this;
        }
        StringBuilder newTags = new StringBuilder(tags);
        newTags.append(" ").append(ukey);
        return new Tags(newTags.toString());
    }

    public Tags putIgnoreErrors(String key) {
        try {
            // Invalid keys, such as null or one containing a space, are logged and leave this
            // unchanged.
            return put(key);
        } catch (Exception ex) {
            log.warn("Huh? Exception when ", ex);
        }
        return this;
    }

    public Tags putKeyValue(String key, String value) throws Exception {
        // tries starts at 1 and counts the remove-and-retry cycles in putKeyValueInternal.
        return putKeyValueInternal(key, value, 1);
    }

    public Tags putKeyValueIgnoreErrors(String key, String value) {
        try {
            return putKeyValue(key, value);
        } catch (Exception ex) {
            log.error("Huh? Exception when adding key value", ex);
        }
        return this;
    }

    /**
     * The int is written in decimal, so -7 is stored as "-7".
     */
    public Tags putKeyValue(String key, int value) throws Exception {
        return putKeyValue(key, Integer.toString(value));
    }

    public Tags putKeyValueIgnoreErrors(String key, int value) {
        return putKeyValueIgnoreErrors(key, Integer.toString(value));
    }

    // null value is ignored
    public Tags putKeyValueIgnoreIfNull(String key, String value) throws Exception {
        if (value == null) return this;
        return putKeyValueInternal(key, value, 1);
    }

    // null, empty or blank value is ignored
    public Tags putKeyValueIgnoreIfNullOrEmptyString(String key, String value) throws Exception {
        if (value == null || value.trim().length() == 0) return this;
        return putKeyValueInternal(key, value, 1);
    }

    /**
     * Trims and lowercases the key, then rejects empty keys and any key holding '=', a space or a
     * double quote.
     */
    private String validatedKey(String key) throws Exception {
        if (key == null) {
            throw new Exception("Invalid null key");
        }
        String ukey = key.trim().toLowerCase();
        if (ukey.length() == 0 || ukey.contains("=") || ukey.contains(" ") || ukey.contains("\"")) {
            throw new Exception("Invalid key '" + ukey + "'");
        }
        return ukey;
    }

    private boolean isKeyValueTag(String tag) {
        int equalPos = tag.indexOf('=');
        // '=' must be neither first nor last, so "n=5" qualifies but "n=" does not.
        return equalPos > 0 && equalPos < tag.length() - 1;
    }

    private String keyFromKeyValue(String tag) {
        return tag.substring(0, tag.indexOf('=')).toLowerCase();
    }

    private String valueFromKeyValue(String tag) {
        String value = tag.substring(tag.indexOf('=') + 1);
        // Surrounding quotes are removed, so 'bar="x y"' yields "x y".
        if (value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    /**
     * Quotes inside the value become spaces, the result is trimmed, and it is quoted if a space
     * remains. For example, 'say "hi"' becomes "say  hi" and is written as k="say  hi".
     */
    private String makeKeyValueTag(String key, String value) throws Exception {
        if (value == null) {
            throw new Exception("Null value not supported");
        }
        String v = value;
        if (v.contains("\"")) {
            v = v.replaceAll("\"", " ");
        }
        v = v.trim();
        if (v.contains(" ")) {
            v = "\"" + v + "\"";
        }
        return key + "=" + v;
    }

    /**
     * Absent key: the tag is appended. Same value: this is returned. Different value: the key is
     * removed and the call retried with tries+1, and after three retries it dumps the tags and
     * throws. For example, "a n=5" with n=6 removes n, leaving "a", then appends, giving "a n=6";
     * an existing key therefore moves to the end.
     */
    private Tags putKeyValueInternal(String key, String value, int tries) throws Exception {
        String ukey = validatedKey(key);
        if (isEmpty()) {
            return new Tags(makeKeyValueTag(ukey, value));
        }
        // Compared in unquoted, stored form. A value that makeKeyValueTag rewrites, such as one
        // with outer spaces, never matches and goes through remove and re-add.
        String currValue = valueFor(ukey);
        if (currValue == null) {
            return new Tags(tags + " " + makeKeyValueTag(ukey, value));
        } else if (currValue.equals((value))) {
            return this;
        }

        // Guards against repeated remove-and-retry cycles.
        if (tries > 3) {
            dumpToLogs();
            throw new Exception(new StringBuilder("Recursion error adding ").append(ukey).append("/").append(value)
                    .append(" to ").append(tags).toString());
        }

        // remove returns a new Tags, so the retry runs on the reduced copy.
        return remove(ukey).putKeyValueInternal(ukey, value, tries + 1);
    }

    /**
     * The parameter hides the field, so tags.isEmpty() tests the argument. Key-values from the
     * argument overwrite this object's values, and bare keys are added only if missing. Any
     * exception discards the whole merge and returns this.
     */
    public Tags addIgnoreErrors(Tags tags) {
        if (tags.isEmpty()) {
            return this;
        }
        try {
            // A copy to build on; toString's null for empty becomes "".
            Tags result = new Tags(toString());
            for (String tag : tags.toTagStrings()) {
                if (isKeyValueTag(tag)) {
                    result = result.putKeyValue(keyFromKeyValue(tag), valueFromKeyValue(tag));
                } else {
                    if (!tagged(tag)) {
                        result = result.put(tag);
                    }
                }
            }
            return result;
        } catch (Exception ex) {
            log.error("Huh? Exception when adding " + tags + " to " + this, ex);
        }
        return this;
    }

    /**
     * Rebuilds the string from tokens and drops every token with the key, bare or key=value, so
     * duplicates all go. The rebuilt text has lowercased keys and single-space separators; for
     * example, "A, b=1 c" minus b gives "a c".
     */
    public Tags remove(String key) throws Exception {
        String ukey = validatedKey(key);
        StringBuilder sb = new StringBuilder();
        boolean foundit = false;
        for (String tag : toTagStrings()) {
            if (isKeyValueTag(tag)) {
                String tagKey = keyFromKeyValue(tag);
                if (tagKey.equals(ukey)) {
                    foundit = true;
                    continue;
                }
            } else {
                if (tag.equals(ukey)) {
                    foundit = true;
                    continue;
                }
            }
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(tag);
        }
        // Returns this when nothing matched, keeping the original formatting.
        if (!foundit) {
            return this;
        }
        return new Tags(sb.toString());
    }

    public Tags removeTagIgnoreErrors(String key) {
        try {
            return remove(key);
        } catch (Exception ex) {
            log.warn("Huh? Exception when removing " + key + " from " + this, ex);
        }
        return this;
    }

    public boolean tagged(String key) throws Exception {
        // Checked before validation, so an invalid key on an empty Tags returns false instead of
        // throwing.
        if (isEmpty()) return false;

        String ukey = validatedKey(key);
        // The substring test is only a quick filter; valueFor confirms a whole-token match, so
        // "ab" does not count as tagging "a".
        return tags.toLowerCase().contains(ukey) && valueFor(ukey) != null;
    }

    /**
     * The varargs parameter hides the field. It stops at the first hit and returns false for no
     * arguments.
     */
    public boolean taggedAnyIgnoringError(String... tags) {
        for (String tag: tags) {
            if (taggedIgnoringError(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalid keys are logged and reported as not tagged.
     */
    public boolean taggedIgnoringError(String key) {
        try {
            return tagged(key);
        } catch (Exception ex) {
            log.warn("Huh? Exception when checking " + key + " in " + this, ex);
        }
        return false;
    }

    /**
     * If this tag is found without a value, return ""
     * Return null if it is not found.
     */
    public String valueFor(String key) throws Exception {
        // The first matching token wins, so with "n=1 n=2" this returns "1".
        String ukey = validatedKey(key);
        for (String tag : toTagStrings()) {
            if (isKeyValueTag(tag) && keyFromKeyValue(tag).equals(ukey)) {
                return valueFromKeyValue(tag);
            } else if (tag.equals(ukey)) {
                return "";
            }
        }
        return null;
    }

    public String valueForIgnoringError(String key) {
        try {
            return valueFor(key);
        } catch (Exception ex) {
            log.warn("Huh? Exception when getting value for " + key + " in " + this, ex);
        }
        return null;
    }

    public int valueForIgnoringErrorAsInt(String key, int def) {
        Integer n = valueForIgnoringErrorAsInteger(key);
        if (n == null) return def;
        return n;
    }

    /**
     * Returns null when the tag is absent, bare or not an integer.
     */
    public Integer valueForIgnoringErrorAsInteger(String key) {
        try {
            String stringValue = valueForIgnoringError(key);
            // A bare tag gives "" and returns null without attempting a parse.
            if (stringValue == null || stringValue.isEmpty()) {
                return null;
            }
            return Integer.parseInt(stringValue);
        } catch (Exception ex) {
            // Logged without the stack trace, unlike the other warnings here.
            log.warn("Huh? Exception when getting integer value for " + key + " in " + this);
        }
        return null;
    }

    public int tagsCount() {
        return toTagStrings().size();
    }

    /**
     * A null or empty array counts as fully contained; invalid keys count as missing.
     */
    public boolean containsAll(String[] required) {
        if (required != null) {
            for (String req : required) {
                if (! taggedIgnoringError(req)) return false;
            }
        }
        return true;
    }

    /**
     * A null or empty array gives false.
     */
    public boolean containsAny(String[] acceptable) {
        if (acceptable != null) {
            for (String req : acceptable) {
                if (taggedIgnoringError(req)) return true;
            }
        }
        return false;
    }

    /**
     * Logs the raw string, then each token, splitting key-values into key and value; everything is
     * written at debug level.
     */
    public void dumpToLogs() {
        log.debug("Dumping tags " + tags);
        for (String tag : toTagStrings()) {
            if (isKeyValueTag(tag)) {
                log.debug(new StringBuilder("  ").append(tag).append(", KV ").append(keyFromKeyValue(tag))
                        .append("=").append(valueFromKeyValue(tag)).toString());
            } else {
                log.debug("  " + tag);
            }
        }
    }
}
