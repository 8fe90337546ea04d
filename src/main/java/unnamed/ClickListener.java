/*
 * Defines a selection callback that receives the view and a bundle holder. The seven final option
 * subclasses share the holder's package-visible bundle field, which setBundle assigns.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
* Listener for a view action whose arguments carry a bundle.
*/
public interface ClickListener {

    public boolean onSelect(View v, ClickListener.BundleHolder l);
    
    abstract class BundleHolder{

         /**
          * Stays null until setBundle is called, and code in the same package can read it
          * directly.
          */
         Bundle bundle;
        
         public void setBundle(Bundle bundle)
         {
             this.bundle=bundle;
         }
    }
    
    final class Option1 extends BundleHolder{}
    final class Option2 extends BundleHolder{}
    final class Option3 extends BundleHolder{}
    final class Option4 extends BundleHolder{}
    final class Option5 extends BundleHolder{}
    final class Option6 extends BundleHolder{}
    final class Option7 extends BundleHolder{}
}
