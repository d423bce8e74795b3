/*
 * Holds the checks, registering SpeedA, FlightA and FlightB in that order at construction;
 * getChecks returns the live list, so callers share and can change it.
 */
package de.quavovik.gac.check;

import de.quavovik.gac.check.checks.movement.FlightA;
import de.quavovik.gac.check.checks.movement.FlightB;
import de.quavovik.gac.check.checks.movement.SpeedA;

import java.util.ArrayList;

public class CheckManager {
    private final ArrayList<Check> checks;

    public CheckManager() {
        this.checks = new ArrayList<>();

        registerCheck(new SpeedA());
        registerCheck(new FlightA());
        registerCheck(new FlightB());
    }

    public void registerCheck(Check c) {
        checks.add(c);
    }

    public ArrayList<Check> getChecks() {
        return checks;
    }
}
