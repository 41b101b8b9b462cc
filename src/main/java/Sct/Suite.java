/*
 * Gathers five Sct test classes into one JUnit suite; main runs it with the text runner and exits
 * the JVM with status 1 when any test fails or errors, so a calling script can detect failure.
 */
package Sct;

import Sct.File.NameFileTest;
import Sct.File.StreamTest;
import Sct.IS.NameISTest;
import Sct.TestFramework.Test.DataCompareTest;
import Sct.TestFramework.Test.StreamableRoundTripTest;

import junit.framework.Test;
import junit.framework.TestResult;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/** The test suite which runs the Sct tests */
public class Suite {

    public static Test suite() {
        
        TestSuite suite= new TestSuite();

	suite.addTestSuite(DataCompareTest.class);
        suite.addTestSuite(NameFileTest.class);
        suite.addTestSuite(NameISTest.class);
        suite.addTestSuite(StreamTest.class);
        suite.addTestSuite(StreamableRoundTripTest.class);
        
        return suite;
    }

    public static void main(String args[]) {

         TestResult result = TestRunner.run(Suite.suite());
         if(!result.wasSuccessful())
                  Runtime.getRuntime().exit(1);
    }
}
