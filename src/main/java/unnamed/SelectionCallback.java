package unnamed;

/**
 * onSelect passes an int; onClear takes no argument.
 */
public interface SelectionCallback
{
    public abstract void onClear();

    public abstract void onSelect(int i);
}
