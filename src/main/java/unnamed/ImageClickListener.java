/*
 * Click listener that ImageViewHolderCreator attaches to each banner image; it holds the creator
 * that attached it.
 */
package unnamed;

import android.view.View;

class ImageClickListener
        implements android.view.View.OnClickListener
{

    ImageClickListener(ImageViewHolderCreator imageviewholdercreator)
    {
        holder = imageviewholdercreator;
    }

    public void onClick(View view)
    {
    }

    final ImageViewHolderCreator holder;
}
