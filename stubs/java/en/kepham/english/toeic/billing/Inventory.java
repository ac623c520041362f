// Stand-in for the store billing's inventory: the purchases the user owns, by SKU.
package en.kepham.english.toeic.billing;

import java.util.Set;

public class Inventory {
    private final Set<String> ownedSkus;

    Inventory(Set<String> ownedSkus) {
        this.ownedSkus = ownedSkus;
    }

    public Purchase getPurchase(String sku) {
        return ownedSkus.contains(sku) ? new Purchase(sku) : null;
    }
}
