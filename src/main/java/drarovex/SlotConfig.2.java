package drarovex;

import java.io.Serializable;

/**
 * Serializable so the slot type and source can be passed or stored as a unit.
 */
public final class SlotConfig implements Serializable {

    public int beanType;

    public fittage adSource;
}
