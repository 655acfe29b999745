// Stand-in for the Insider SDK (com.useinsider.insider.InsiderProduct): a product as the app reports it
// (id, name, taxonomy, image, unit price, currency, and the sale price, discount, quantity and custom attributes set on it).
package com.useinsider.insider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsiderProduct {
    private final String productId;
    private final String name;
    private final List<String> taxonomy;
    private final String imageUrl;
    private final double unitPrice;
    private final String currency;
    private final Map<String, String> customAttributes = new LinkedHashMap<>();
    private Double salePrice;
    private Double promotionDiscount;
    private Integer quantity;

    InsiderProduct(String productId, String name, List<String> taxonomy, String imageUrl, double unitPrice,
                   String currency) {
        this.productId = productId;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageUrl = imageUrl;
        this.unitPrice = unitPrice;
        this.currency = currency;
    }

    public InsiderProduct setSalePrice(double salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public InsiderProduct setPromotionDiscount(double promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
        return this;
    }

    public InsiderProduct setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public InsiderProduct setCustomAttributeWithString(String key, String value) {
        customAttributes.put(key, value);
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public List<String> getTaxonomy() {
        return taxonomy;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public Double getPromotionDiscount() {
        return promotionDiscount;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Map<String, String> getCustomAttributes() {
        return customAttributes;
    }
}
