/*
 * Click listener that toggles its MaterialTextField on every click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.customer.MaterialTextField;

public class MaterialFieldClickListener
        implements android.view.View.OnClickListener
{

    public MaterialFieldClickListener(MaterialTextField materialtextfield)
    {
        textField = materialtextfield;
    }

    public void onClick(View view)
    {
        textField.toggle();
    }

    final MaterialTextField textField;
}
