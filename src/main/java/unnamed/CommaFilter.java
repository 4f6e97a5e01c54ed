/*
 * Deletes every comma whatever the index argument, so "Doe, Jane" becomes "Doe Jane".
 */
package unnamed;

import java.util.regex.Pattern;

// Removes commas from name fields.
class CommaFilter implements TextFilter {

    private static final Pattern COMMA = Pattern.compile(",");

    @Override
    public CharSequence filter(CharSequence input, int index) {
        return COMMA.matcher(input).replaceAll("");
    }
}
