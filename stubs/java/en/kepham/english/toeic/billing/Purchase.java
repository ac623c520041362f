// Stand-in for the store billing's record of one purchase.
package en.kepham.english.toeic.billing;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
