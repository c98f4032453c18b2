/*
 * Holds standalone demo methods with no fields and no calls between them: a main entry that prints
 * a greeting, checks comparing successive wall-clock readings, methods that always throw a wrapped
 * exception, loops with empty bodies, and factories returning a new Date. With no shared state,
 * the methods can run in any order.
 */
package com.rx.plugin.ui.demo;

import java.util.Date;

public class SampleTasksA {

  /**
   * Can be run as a Java Application.
   */
  public static void main(String[] args) {
    // Ignores args; the output is the same single line whatever arguments are passed.
    System.out.println("Hello");
  }

  void printTimeStatus() {
    // Baseline wall-clock reading in milliseconds; each test below reads the clock again rather
    // than reusing one sample, so the two comparisons can see different instants.
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  void printTimeStatusTwo() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  void throwWrappedFailure() {
    try {
      // Throwing and catching the checked Exception locally means no throws clause is needed;
      // callers always get a RuntimeException whose getCause() is this "Failed" exception.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void printTimeStatusThree() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  void printTimeStatusFour() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  void throwWrappedFailureTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void runEmptyLoop() {
    // Counts i from 0 to 9 with no body, so nothing is stored or returned.
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  Date createDate() {
    // Each call creates a separate mutable Date fixed at construction time, so altering one
    // returned instance leaves others unchanged.
    Date now = new Date();
    return now;
  }

  Date createDateTwo() {
    Date now = new Date();
    return now;
  }

  void printTimeStatusFive() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  void runEmptyLoopTwo() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopThree() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  Date createDateThree() {
    Date now = new Date();
    return now;
  }

  void throwWrappedFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date createDateFour() {
    Date now = new Date();
    return now;
  }

  void runEmptyLoopFour() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  Date createDateFive() {
    Date now = new Date();
    return now;
  }

  Date createDateSix() {
    Date now = new Date();
    return now;
  }
}
