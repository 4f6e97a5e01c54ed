package unnamed;

import java.util.regex.Pattern;

// Encodes a MECARD field value: starts it with ':', escapes '\', ':' and ';', and drops newlines.
class MeCardFieldFilter implements TextFilter {

    private static final Pattern RESERVED = Pattern.compile("([\\\\:;])");
    private static final Pattern NEWLINE = Pattern.compile("\\n");

    @Override
    public CharSequence filter(CharSequence input, int index) {
        // "a;b" becomes ":a\;b". The index is ignored.
        return ':' + NEWLINE.matcher(RESERVED.matcher(input).replaceAll("\\\\$1")).replaceAll("");
    }
}
