/*
 * Pairs a name with a list of event strings, both held in private fields.
 */
package cn.renvetia.model.entity.eventbus;

import java.util.List;

public class RiskAddEvent {

    private String name;
    private List<String> events;
}
