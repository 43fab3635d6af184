/*
 * Holds a non-null display name and a value string, which the adapter sends to its callback when a
 * row is clicked. The class is immutable and compares by both fields.
 */
package rallelia.rechargeussd;

import kotlin.jvm.internal.Intrinsics;

public final class RechargeModel {
    private final String name;
    private final String value;

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public RechargeModel(String name, String value) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RechargeModel) {
                RechargeModel model = (RechargeModel) other;
                // Intrinsics.areEqual is a null-safe equals, and the constructor already rules out
                // null fields.
                if (Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.value, model.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The name hash is multiplied by 31 and the value hash added, with int overflow wrapping.
        // This uses the same two fields as equals, so equal models hash alike.
        return this.name.hashCode() * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "RechargeModel(name=" + this.name + ", value=" + this.value + ")";
    }

}
