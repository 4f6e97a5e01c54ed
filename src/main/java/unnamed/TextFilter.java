package unnamed;

/**
 * This interface encapsulates a text formatting/filtering rule applied to a field value.
 *
 */
interface TextFilter {
  /**
   * index is the field's position in its source list, counting any skipped blank or repeated
   * entries.
   */
  CharSequence filter(CharSequence input, int index);
}
